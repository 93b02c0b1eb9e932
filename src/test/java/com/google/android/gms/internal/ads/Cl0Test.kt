/*
 * Tests cl0's status predicates and its preset mapping in both directions. The first test feeds
 * each status string to four predicates and requires that exactly the predicate at the expected
 * index accepts it. The second maps a fully filled PresetDto to a preset, checks the converted
 * fields and maps it back. It then checks the defaults that an almost all-null DTO gets.
 */
package com.google.android.gms.internal.ads

import com.weldaria.maker.repositories.remote.dto.page.PresetDto
import config.ConnectionMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class Cl0Test {
    @Test
    fun eachStatusPassesOnlyItsOwnTest() {
        val tests = listOf(cl0::h, cl0::e, cl0::g, cl0::d)
        // Each value is the index in tests of the one predicate that must accept the status;
        // HalfTime and SecondHalf share index 1, so that predicate must accept both.
        val cases = mapOf("PreMatch" to 0, "SecondHalf" to 1, "HalfTime" to 1, "FullTime" to 2, "Postponed" to 3)
        for ((status, which) in cases) {
            // The "$status/$i" message names the status and predicate index that disagreed when an
            // assertion fails.
            tests.forEachIndexed { i, test -> assertEquals("$status/$i", i == which, test(status)) }
        }
        // All four predicates must reject both null and the empty string.
        assertFalse(tests.any { it(null) || it("") })
    }

    @Test
    fun presetMapsFromTheModuleDtoAndBackToTheQuery() {
        val dto = PresetDto(
            id = "p1", limit = 5L, category = "c", collection = listOf("a"), tagList = listOf("t"),
            source = "s", order = "desc", latest = true, customCollection = null, path = "x",
            format = "f", origin = "master", team = "team1", competition = "comp",
            teamFilter = null, positionFilter = true, searcherFilter = false, nationalityFilter = null
        )
        val preset = cl0.m(dto)
        assertEquals(ConnectionMode.MASTER, preset.origin)
        assertEquals(5, preset.limit)
        assertEquals("team1", preset.teamId)
        assertEquals(emptyList<Any>(), preset.customCollection)
        assertNull(preset.teamFilter)
        assertNull(preset.hideAllTab)
        // The round trip must give back dto with customCollection as an empty list instead of
        // null, and every other field unchanged.
        assertEquals(dto.copy(customCollection = emptyList()), cl0.n(preset))

        // Every field is null except origin, "other", which is expected to map to a null origin, a
        // limit of 10 and an empty presetId.
        val bare = cl0.m(PresetDto(null, null, null, null, null, null, null, null, null, null, null, "other", null, null, null, null, null, null))
        assertEquals(10, bare.limit)
        assertNull(bare.origin)
        assertEquals("", bare.presetId)
        // Both presets have a null id, yet their f() results must differ, so f() must depend on
        // fields other than the id.
        assertNotEquals(bare.f(), cl0.m(dto.copy(id = null)).f())
    }
}
