/*
 * Converting the countries DTO drops the entry without an id and keeps Spain, with its null third
 * value turned into an empty string.
 */
package country

import com.weldaria.maker.repositories.remote.dto.profile.CountriesInfoDto
import com.weldaria.maker.repositories.remote.dto.profile.CountryDto
import org.junit.Assert.assertEquals
import org.junit.Test

class CountryOptionsTest {
    @Test
    fun countriesWithoutIdAreDropped() {
        val options = CountriesInfoDto(listOf(CountryDto(null, "Nowhere", "+0"), CountryDto("ES", "Spain", null))).toCountryOptions()
        assertEquals(listOf(Country("ES", "Spain", "")), options.countries)
    }
}
