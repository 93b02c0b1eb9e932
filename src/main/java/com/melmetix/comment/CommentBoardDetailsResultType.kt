/*
 * A TypeToken subclass that captures the CommentBoard type for Gson deserialization.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentBoard

private class CommentBoardDetailsResultType: TypeToken<CommentBoard>()
