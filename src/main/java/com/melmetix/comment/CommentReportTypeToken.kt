/*
 * Captures the CommentReport type so Gson can deserialize a single report.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.CommentReport

internal class CommentReportTypeToken : TypeToken<CommentReport>()
