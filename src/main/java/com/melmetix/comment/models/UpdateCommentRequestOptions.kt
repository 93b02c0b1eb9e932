package com.melmetix.comment.models

import d8.b_2

/**
 * commentId is a JVM transient field, yet data-class equals and hashCode still include it.
 */
data class UpdateCommentRequestOptions(@Transient val commentId: String, @field:b_2("text") val text : String? = null, @field:b_2("custom_data") val customData : String? = null)
