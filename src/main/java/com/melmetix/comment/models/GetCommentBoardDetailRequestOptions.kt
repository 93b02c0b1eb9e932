/*
 * Identifies the comment board whose details are requested, by ID.
 */
package com.melmetix.comment.models

data class GetCommentBoardDetailRequestOptions(
    val commentBoardId: String
)
