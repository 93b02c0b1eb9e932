/*
 * Describes banning a profile, optionally on one board with a description; Gson writes snake_case
 * keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class CreateCommentBanRequestOptions(
    @SerializedName("profile_id")
    val profileId: String,
    @SerializedName("comment_board_id")
    val commentBoardId: String? = null,
    @SerializedName("description")
    val description: String? = null
)
