package com.google.android.gms.internal.ads

import listcard.ListCardVariant
import squad.LineupAlignment

object ah_2 {
    /** The gallery card variant whose key is the given design; any other design is variant A. */
    fun d(cardDesign: String?): ListCardVariant =
        ListCardVariant.entries.firstOrNull { it.getKey() == cardDesign } ?: ListCardVariant.A

    /**
     * The pitch layout of a formation such as "4-3-3": the goalkeeper (number 1), then one line per
     * digit numbered on from 2, e.g. [1], [2..5], [6..8], [9..11]. A formation without digits gives
     * only the goalkeeper.
     */
    fun e(formation: String): LineupAlignment {
        val digits = formation.filter { it.isDigit() }
        var next = 2
        val lines = digits.map { line -> List(line.digitToInt()) { listOf(listOf(next++)) } }
        return LineupAlignment(digits, listOf(listOf(listOf(listOf(1)))) + lines)
    }
}
