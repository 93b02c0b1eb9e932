/*
 * Identifies one board ban to look up, under a hyphenated key.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetBanDetailsRequestOptions(@SerializedName("comment-board-ban-id") val commentBoardBanId: String)
