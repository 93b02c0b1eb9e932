/*
 * Update payload for a comment; commentId is transient, so Gson serializes only text and
 * custom_data.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class UpdateCommentRequestOptions(@Transient val commentId: String, @field:SerializedName("text") val text : String? = null, @field:SerializedName("custom_data") val customData : String? = null)
