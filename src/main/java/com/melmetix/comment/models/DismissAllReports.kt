/*
 * Holds one required detail string, with no default value.
 */
package com.melmetix.comment.models

data class DismissAllReports(
    val detail: String,
)
