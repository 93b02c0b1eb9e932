/*
 * Optional filters for listing board bans by profile, board or both, written under snake_case
 * keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class ListCommentBoardBanRequestOptions(@field:SerializedName("profile_id") val profileId :String? = null,  @field:SerializedName("comment_board_id") val commentBoardId: String? = null)
