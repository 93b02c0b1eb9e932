/*
 * Checks that vote shares add up to 100, with three equal votes giving 34, 33 and 33, and that
 * all-zero votes give zeros.
 */
package com.melmetix

import com.melmetix.engagementsdk.widget.votePercentages
import org.junit.Assert.assertEquals
import org.junit.Test

class VotePercentagesTest {
    @Test
    fun sharesAddUpToAHundredAndNoVotesGiveZero() {
        assertEquals(listOf(34, 33, 33), votePercentages(listOf(1, 1, 1)))
        assertEquals(listOf(0, 0), votePercentages(listOf(0, 0)))
    }
}
