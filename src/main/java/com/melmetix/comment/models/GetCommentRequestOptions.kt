/*
 * Holds the id of the single comment to fetch.
 */
package com.melmetix.comment.models

data class GetCommentRequestOptions(val commentId : String)
