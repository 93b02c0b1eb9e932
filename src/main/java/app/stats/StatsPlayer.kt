/*
 * A statistics entry linking a player id to team, edition and untyped stats.
 */
package app.stats

import app.data.model.TeamMatch
import competition.Edition

data class StatsPlayer(
    val id: String,
    val team: TeamMatch,
    val edition: Edition,
    val stats: Any,
)
