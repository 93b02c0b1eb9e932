/*
 * Second ten-step color scale with the same JSON keys "10" to "100" and nullable strings as
 * BrandDto.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * It is a distinct type, so it can't be passed where a BrandDto is expected even though the fields
 * match.
 */
data class BrandSecondaryDto(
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
    val color100: String?,
)
