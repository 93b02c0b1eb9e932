package com.melmetix.comment.models

import d8.b_2

/**
 * All three filters default to null, so the class can be built with no arguments.
 */
data class GetCommentReportsRequestOptions(val reportStatus : ReportStatusOptions ?= null, @field:b_2("comment_board_id") val commentBoardId : String? = null, @field:b_2("comment_id") val commentId : String?= null)
