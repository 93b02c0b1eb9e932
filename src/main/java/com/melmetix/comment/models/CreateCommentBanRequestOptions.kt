package com.melmetix.comment.models

import serialization.Json

/**
 * Only profileId is required; board id and description default to null.
 */
data class CreateCommentBanRequestOptions(
    @Json("profile_id")
    val profileId: String,
    @Json("comment_board_id")
    val commentBoardId: String? = null,
    @Json("description")
    val description: String? = null
)
