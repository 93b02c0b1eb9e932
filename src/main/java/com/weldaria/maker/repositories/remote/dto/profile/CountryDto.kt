/*
 * Describes one country by id, name and prefix, each possibly null.
 */
package com.weldaria.maker.repositories.remote.dto.profile

data class CountryDto(
    val id: String?,
    val name: String?,
    val prefix: String?
)
