package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Ten shade values under the keys "10" to "100". Every one is nullable, so callers must handle a
 * missing shade.
 */
data class BrandDto(
    @k_2(name = "10")
    val color10: String?,
    @k_2(name = "20")
    val color20: String?,
    @k_2(name = "30")
    val color30: String?,
    @k_2(name = "40")
    val color40: String?,
    @k_2(name = "50")
    val color50: String?,
    @k_2(name = "60")
    val color60: String?,
    @k_2(name = "70")
    val color70: String?,
    @k_2(name = "80")
    val color80: String?,
    @k_2(name = "90")
    val color90: String?,
    @k_2(name = "100")
    val color100: String?
)
