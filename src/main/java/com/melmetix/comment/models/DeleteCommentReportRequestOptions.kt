/*
 * Names the report to delete; the property commentReportId serializes as report_id.
 */
package com.melmetix.comment.models

import com.google.gson.annotations.SerializedName

data class DeleteCommentReportRequestOptions(@SerializedName("report_id") val commentReportId: String)
