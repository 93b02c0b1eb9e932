/*
 * Holds seven nullable strings that Moshi fills from the JSON keys of the same names: an arrow
 * color, a background color, and five tab colors split between the active tab and ordinary tabs.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * No property has a default, so code that builds this class must pass all seven, though any of
 * them may be null.
 */
data class ListDto(
    @Json(name = "arrowColor") val arrowColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "tabActiveBackgroundColor") val tabActiveBackgroundColor: String?,
    @Json(name = "tabActiveColor") val tabActiveColor: String?,
    @Json(name = "tabActiveHighlightColor") val tabActiveHighlightColor: String?,
    @Json(name = "tabBackgroundColor") val tabBackgroundColor: String?,
    @Json(name = "tabColor") val tabColor: String?
)
