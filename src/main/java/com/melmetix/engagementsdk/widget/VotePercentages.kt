package com.melmetix.engagementsdk.widget

/**
 * Each count's whole-percent share of the total (0 for all when nobody voted); rounding goes to the
 * largest remainders so the shares add up to 100.
 */
internal fun votePercentages(counts: List<Int>): List<Int> {
    val total = counts.sum()
    if (total == 0) return counts.map { 0 }
    val floors = counts.map { it * 100 / total }
    val missing = 100 - floors.sum()
    val bonus = counts.indices.sortedByDescending { (counts[it] * 100) % total }.take(missing).toSet()
    return floors.mapIndexed { i, floor -> if (i in bonus) floor + 1 else floor }
}
