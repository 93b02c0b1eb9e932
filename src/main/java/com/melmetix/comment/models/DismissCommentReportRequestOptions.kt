/*
 * Identifies one comment report to dismiss by its required ID.
 */
package com.melmetix.comment.models

data class DismissCommentReportRequestOptions(
    val commentReportId: String
)
