/*
 * Optional comment-list filters for sorting, a replied-since/until range and reported state, with
 * isReported written as is_reported.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetCommentsRequestOptions(val sorting : CommentSortingOptions? = null, val repliedSince : String? = null, val repliedUntil : String? = null, @field:SerializedName("is_reported") val isReported: Boolean? = null)
