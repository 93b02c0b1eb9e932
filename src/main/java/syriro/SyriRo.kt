/*
 * Holds a played-games count, one integer list per result kind and the last matches.
 */
package syriro

import app.data.model.Match

data class SyriRo(
    val playedGames: Int,
    val homeGamesWon: List<Int>,
    val awayGamesWon: List<Int>,
    val wonGames: List<Int>,
    val lostGames: List<Int>,
    val drawnGames: List<Int>,
    val lastGames: List<Match>
)
