/*
 * Carries three nullable strings that Moshi maps from the JSON keys of the same names.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a payload that lacks any of these keys still decodes.
 */
data class HeroDto(
    @Json(name = "paginationActiveBackgroundColor") val paginationActiveBackgroundColor: String?,
    @Json(name = "paginationActiveColor") val paginationActiveColor: String?,
    @Json(name = "paginationColor") val paginationColor: String?
)
