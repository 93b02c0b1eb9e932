package model

import games.GamesItem

/**
 * A team's games of one module, split by the server into live (current), recent (previous) and
 * upcoming (next) games.
 */
data class GamesInfo(
    val total: Int,
    val live: List<GamesItem>,
    val recent: List<GamesItem>,
    val upcoming: List<GamesItem>,
)
