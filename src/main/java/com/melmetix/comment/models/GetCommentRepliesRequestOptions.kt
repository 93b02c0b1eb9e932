/*
 * Carries the required comment id and optional sorting for fetching one comment's replies.
 */
package com.melmetix.comment.models

data class GetCommentRepliesRequestOptions(val commentId : String, val sorting : CommentSortingOptions?)
