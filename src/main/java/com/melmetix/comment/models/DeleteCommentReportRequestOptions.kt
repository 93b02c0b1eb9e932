package com.melmetix.comment.models

import serialization.Json

/**
 * The commentReportId property carries the shorter key name report_id.
 */
data class DeleteCommentReportRequestOptions(@Json("report_id") val commentReportId: String)
