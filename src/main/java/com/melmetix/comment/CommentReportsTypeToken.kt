/*
 * Captures the generic PaginationResponse<CommentReport> type, which Gson cannot infer from an
 * erased class.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport
import com.melmetix.utils.PaginationResponse

internal class CommentReportsTypeToken : TypeToken<PaginationResponse<CommentReport>>()
