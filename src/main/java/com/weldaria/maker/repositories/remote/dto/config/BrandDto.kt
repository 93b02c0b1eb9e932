/*
 * Ten-step color scale parsed by Moshi, where the JSON keys "10" through "100" map to the colorNN
 * properties through @Json.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * All properties are nullable, so a missing or null key leaves that step null instead of failing
 * the parse.
 */
data class BrandDto(
    @Json(name = "10")
    val color10: String?,
    @Json(name = "20")
    val color20: String?,
    @Json(name = "30")
    val color30: String?,
    @Json(name = "40")
    val color40: String?,
    @Json(name = "50")
    val color50: String?,
    @Json(name = "60")
    val color60: String?,
    @Json(name = "70")
    val color70: String?,
    @Json(name = "80")
    val color80: String?,
    @Json(name = "90")
    val color90: String?,
    @Json(name = "100")
    val color100: String?
)
