/*
 * Identifies one comment to report, with an optional free-text description.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class CreateCommentReportRequestOptions(
    @SerializedName("comment_id")
    val commentId: String,
    val description: String? = null
)
