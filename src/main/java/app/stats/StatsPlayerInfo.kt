/*
 * Groups player stats entries with a total that is stored separately from the list size.
 */
package app.stats

data class StatsPlayerInfo(
    val total: Int,
    val data: List<StatsPlayer>,
)
