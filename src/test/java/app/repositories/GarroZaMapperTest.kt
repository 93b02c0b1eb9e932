/*
 * Checks GarroZaDto.map() team stats: stat doubles become floats read by key, so 30.0 reads as
 * 30f, and both a missing key and a missing TeamStatsDto read as 0f.
 */
package app.repositories

import com.weldaria.maker.repositories.remote.dto.garroza.GarroZaDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto
import org.junit.Assert.assertEquals
import org.junit.Test

class GarroZaMapperTest {
    @Test
    fun teamStatsAreReadByKeyAndMissingOnesAreZero() {
        val withStats = GarroZaDto(null, null, TeamStatsDto("t1", null, mapOf("goals" to 30.0)), null, null).map()
        assertEquals(30f, withStats.teamStats.getStatValue("goals"))
        assertEquals(0f, withStats.teamStats.getStatValue("won"))
        assertEquals(0f, GarroZaDto(null, null, null, null, null).map().teamStats.getStatValue("goals"))
    }
}
