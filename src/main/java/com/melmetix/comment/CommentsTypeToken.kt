/*
 * Captures the generic PaginationResponse<Comment> type so Gson can deserialize a page of
 * comments.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.Comment
import com.melmetix.utils.PaginationResponse

internal class CommentsTypeToken : TypeToken<PaginationResponse<Comment>>()
