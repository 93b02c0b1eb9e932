/*
 * Checks that ah_2.e turns "4-3-3" into formation "433" and lines numbered 1 to 11, the goalkeeper
 * alone first and then each line in order.
 */
package squad

import com.google.android.gms.internal.ads.ah_2
import org.junit.Assert.assertEquals
import org.junit.Test

class LineupAlignmentTest {
    @Test
    fun formationLinesAreNumberedOnFromTheGoalkeeper() {
        val layout = ah_2.e("4-3-3")

        assertEquals("433", layout.formation)
        // Each line's nested columns are flattened, so only the numbering and the grouping into
        // lines are compared.
        assertEquals(listOf(listOf(1), listOf(2, 3, 4, 5), listOf(6, 7, 8), listOf(9, 10, 11)),
            layout.alignment.map { line -> line.flatMap { column -> column.flatten() } })
    }
}
