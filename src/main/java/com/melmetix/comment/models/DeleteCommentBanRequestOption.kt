/*
 * Identifies one board ban to delete, serialized under a hyphenated key.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class DeleteCommentBanRequestOption(@SerializedName("comment-board-ban-id") val commentBoardBanId: String)
