/*
 * Holds internal constants: the brace-wrapped placeholder tokens for URL templates, fixed error
 * message texts, and a sentinel integer used as a "no position" value.
 */
package com.melmetix.widget

// URL template placeholders
internal const val TEMPLATE_PROGRAM_ID = "{program_id}"
internal const val TEMPLATE_PROFILE_ID = "{profile_id}"
internal const val TEMPLATE_LEADER_BOARD_ID = "{leaderboard_id}"
internal const val TEMPLATE_WIDGET_ID = "{id}"
internal const val TEMPLATE_WIDGET_KIND = "{kind}"

// Predefine error messages
internal const val INVALID_PROGRAM_ID = "invalid program ID"
/**
 * Four of the following messages report an absent URL, and one reports that there is no current
 * user.
 */
internal const val PROGRAM_WIDGETS_URL_ERROR = "Program Widgets Url is Null"
internal const val NO_CURRENT_USER = "No Current User"
internal const val LEADERBOARD_URL_NOT_FOUND_ERROR = "LeaderBoard Url is Null"
internal const val SPONSOR_URL_NOT_FOUND_ERROR = "Sponsor Url not found"
internal const val PROGRAM_TIMELINE_URL_ERROR = "Program TimeLine Url is Null"

// Internal constant
internal const val RECYCLER_NO_POSITION: Int = -1
