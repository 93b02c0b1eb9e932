package com.weldaria.maker.football.ui.gamedetail.feed

object KDRConstants {
    /** Seconds between two reloads of a match's comments, as often as the summary refreshes. */
    const val API_POLLING_TIME_MATCH_DETAIL = 10L
}
