/*
 * Links one player to that player's match stats under an id.
 */
package stats

import app.player.PlayerInfo

data class StatsItemMatch(
    val id: String,
    val player: PlayerInfo,
    val stats: Any
)
