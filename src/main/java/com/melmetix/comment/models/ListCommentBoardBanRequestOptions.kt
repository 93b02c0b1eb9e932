package com.melmetix.comment.models

import d8.b_2

/**
 * Both fields are optional; either, both or neither may be set.
 */
data class ListCommentBoardBanRequestOptions(@field:b_2("profile_id") val profileId :String? = null,  @field:b_2("comment_board_id") val commentBoardId: String? = null)
