package com.melmetix.comment.models

import serialization.Json

data class CreateCommentReportRequestOptions(
    @Json("comment_id")
    val commentId: String,
    val description: String? = null
)
