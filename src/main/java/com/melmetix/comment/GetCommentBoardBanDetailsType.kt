/*
 * Captures the nullable CommentBoardBanDetails type for Gson generic deserialization.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoardBanDetails

internal class GetCommentBoardBanDetailsType : TypeToken<CommentBoardBanDetails?>()
