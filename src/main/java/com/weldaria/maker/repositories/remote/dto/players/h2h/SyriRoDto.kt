package com.weldaria.maker.repositories.remote.dto.players.h2h

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto

/**
 * Head-to-head record of two teams.
 */
data class SyriRoDto(
    @Json(name = "playedGames") val playedGames: Int?,
    @Json(name = "homeGamesWon") val homeGamesWon: List<Int>?,
    @Json(name = "awayGamesWon") val awayGamesWon: List<Int>?,
    @Json(name = "wonGames") val wonGames: List<Int>?,
    @Json(name = "lostGames") val lostGames: List<Int>?,
    @Json(name = "drawnGames") val drawnGames: List<Int>?,
    @Json(name = "lastGames") val lastGames: List<MatchDto>?
)
