/*
 * Checks which input shapes DateUtils.parseDate and parseIsoDate read, and that unreadable, empty
 * or null input gives null instead of an exception.
 */
package app.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.LocalDate
import java.time.ZoneId

class DateUtilsTest {

    @Test
    fun `an instant, a zoneless date-time and a plain game day are all read`() {
        assertEquals(1698773400000L, DateUtils.parseDate("2023-10-31T17:30:00Z")!!.time)
        assertEquals(1698773400000L, DateUtils.parseDate("2023-10-31T18:30:00+01:00")!!.time)
        // Plain dates are read as midnight in the system default zone, so the expected value is
        // computed the same way and the test holds in any zone.
        val startOfDay = LocalDate.of(2023, 7, 31).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        assertEquals(startOfDay, DateUtils.parseDate("2023-07-31")!!.time)
        assertEquals(startOfDay, DateUtils.parseIsoDate("2023-07-31T00:00:00")!!.time)
    }

    @Test
    fun `unreadable values give null instead of throwing`() {
        // parseIsoDate needs a time part: a bare date gives null, though parseDate reads it.
        assertNull(DateUtils.parseIsoDate("2023-07-31"))
        assertNull(DateUtils.parseDate("31/07/2023"))
        assertNull(DateUtils.formatDate(""))
        assertNull(DateUtils.formatDisplayDate(null))
    }
}
