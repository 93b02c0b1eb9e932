/*
 * Groups search results into four sections, each holding a total count and a list of items.
 */
package data.search

import players.Player2
import app.players.model.PlayerDetailItem
import app.ui.model.MatchCardItem
import match.PlayerStatsRow

data class Search(
    val news: SearchItemList<PlayerStatsRow>,
    val galleries: SearchItemList<MatchCardItem>,
    val players: SearchItemList<Player2>,
    val videos: SearchItemList<PlayerDetailItem>,
)
