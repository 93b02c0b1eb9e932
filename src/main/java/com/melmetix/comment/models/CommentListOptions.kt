package com.melmetix.comment.models

/** Order of a comment list; key is the server's "ordering" value. */
enum class CommentSortingOptions(val key: String) {
    NEWEST("-created_at"),
    OLDEST("created_at")
}

/** Reports of this status only; key is the server's "report_status" value. */
enum class ReportStatusOptions(val key: String) {
    PENDING("pending"),
    DISMISSED("dismissed")
}
