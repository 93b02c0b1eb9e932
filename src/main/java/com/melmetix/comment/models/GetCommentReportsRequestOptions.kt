/*
 * Optional filters for listing comment reports, each defaulting to null; the board and comment ids
 * are written under snake_case keys.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class GetCommentReportsRequestOptions(val reportStatus : ReportStatusOptions ?= null, @field:SerializedName("comment_board_id") val commentBoardId : String? = null, @field:SerializedName("comment_id") val commentId : String?= null)
