/*
 * Holds the single id that names which comment report to fetch.
 */
package com.melmetix.comment.models

data class GetCommentReportRequestOptions(val commentReportId : String)
