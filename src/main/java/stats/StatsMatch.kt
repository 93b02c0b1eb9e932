/*
 * Splits a match's per-player stats into home and away lists.
 */
package stats

data class StatsMatch(
    val homeTeam: List<StatsItemMatch>,
    val awayTeam: List<StatsItemMatch>,
)
