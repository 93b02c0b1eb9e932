/*
 * Pairs a match team with its accumulated stats under an id.
 */
package stats

import app.data.model.TeamMatch

data class AccumulatedStatItem(
    val id: String,
    val team: TeamMatch,
    val stats: Any,
)
