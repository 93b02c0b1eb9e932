/*
 * Describes a new board: a required custom ID, with every other setting defaulting to null.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class CreateCommentBoardRequestOptions(
    @SerializedName("custom_id")
    val customId: String,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("allow_comments")
    val allowComments: Boolean? = null,
    @SerializedName("replies_depth")
    val replyDepth: Int? = null,
    @SerializedName("custom_data")
    val customData: String? = null,
    @SerializedName("description")
    val description: String? = null
)
