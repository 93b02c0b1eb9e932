/*
 * Wraps the country list in a nullable field, so callers must handle null.
 */
package com.weldaria.maker.repositories.remote.dto.profile

data class CountriesInfoDto(
    val countries: List<CountryDto>?
)
