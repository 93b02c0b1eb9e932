package com.melmetix.comment.models

import serialization.Json

/**
 * Only customId is required; the replies_depth key maps to the property named replyDepth.
 */
data class CreateCommentBoardRequestOptions(
    @Json("custom_id")
    val customId: String,
    @Json("title")
    val title: String? = null,
    @Json("allow_comments")
    val allowComments: Boolean? = null,
    @Json("replies_depth")
    val replyDepth: Int? = null,
    @Json("custom_data")
    val customData: String? = null,
    @Json("description")
    val description: String? = null
)
