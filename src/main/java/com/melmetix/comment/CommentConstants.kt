/*
 * Shared string constants for the comment package: snake_case keys, two error message texts and
 * brace-wrapped placeholder tokens.
 */
package com.melmetix.comment

const val COMMENT_BOARD_ID = "comment_board_id"
const val COMMENT_ID = "comment_id"
const val REPLIED_SINCE = "replied_since"
const val REPLIED_UNTIL = "replied_until"
const val REPORT_STATUS = "report_status"
const val IS_REPORTED = "is_reported"
const val ORDERING = "ordering"
const val CLIENT_ID = "client_id"
const val PROFILE_ID = "profile_id"
const val COMMENT_BOARD_ID_NOT_FOUND = "Comment Board id not found"
/**
 * Each token wraps a key in braces, so "comment_id" becomes "{comment_id}"; the ban and report
 * tokens have no matching key here.
 */
const val COMMENT_TEMPLATE = "{comment_id}"
const val COMMENT_BOARD_TEMPLATE = "{comment_board_id}"
const val COMMENT_DETAILS_NOT_FETCHED = "Unable to fetch comment details"
const val COMMENT_BOARD_BAN_TEMPLATE = "{comment_board_ban_id}"
const val COMMENT_REPORT_TEMPLATE = "{comment_report_id}"
