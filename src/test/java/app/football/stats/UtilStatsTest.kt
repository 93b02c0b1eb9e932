/*
 * Pins the stats helpers: map lookup with a 0 fallback, percentages with a zero-total guard, and
 * formatting with a decimal comma.
 */
package app.football.stats

import org.junit.Assert.assertEquals
import org.junit.Test

class UtilStatsTest {

    @Test
    fun `a stat is read from the map by key and is 0 when absent or not a map`() {
        val stats = mapOf("goals" to 12, "goalAssists" to 3.5)
        assertEquals(12f, findStat(stats, "goals"))
        assertEquals(3.5f, findStat(stats, "goalAssists"))
        assertEquals(0f, findStat(stats, "savesMade"))
        // A value that is not a map also yields 0 rather than throwing.
        assertEquals(0f, findStat("no stats", "goals"))
    }

    @Test
    fun `percentages guard a zero total and give exactly 100 for the whole`() {
        // 3 out of 12 gives 25 percent.
        assertEquals(25f, percentOf(3f, 12f))
        assertEquals(0f, percentOf(3f, 0f))
        assertEquals(100f, percentOf(7f, 7f))
    }

    @Test
    fun `stats show at most two decimals, rounded half up, with a comma`() {
        assertEquals("7", 7f.formatStat())
        assertEquals("2,5", 2.5f.formatStat())
        // 12.345 rounds half up to two decimals and prints with a comma, giving 12,35.
        assertEquals("12,35", 12.345f.formatStat())
    }
}
