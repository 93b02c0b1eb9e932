/*
 * Identifies the single comment to delete by its required ID.
 */
package com.melmetix.comment.models

data class DeleteCommentRequestOptions(
    val commentId: String
)
