/*
 * Holds a total count together with the accumulated stat items.
 */
package stats

data class AccumulatedStatsInfo(
    val total: Int,
    val data: List<AccumulatedStatItem>
)
