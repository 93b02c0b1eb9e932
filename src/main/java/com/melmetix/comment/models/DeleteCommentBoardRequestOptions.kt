/*
 * Optionally names the board to delete; the ID defaults to null.
 */
package com.melmetix.comment.models

data class DeleteCommentBoardRequestOptions(
    val commentBoardId: String? = null
)
