package com.melmetix.comment.models

import d8.b_2

/**
 * repliedSince and repliedUntil are plain strings; nothing here checks their format or order.
 */
data class GetCommentsRequestOptions(val sorting : CommentSortingOptions? = null, val repliedSince : String? = null, val repliedUntil : String? = null, @field:b_2("is_reported") val isReported: Boolean? = null)
