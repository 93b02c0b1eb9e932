package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Same ten keys and nullable shades as BrandDto, but a distinct type, so a BrandDto is not
 * accepted in its place.
 */
data class BrandSecondaryDto(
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
    val color100: String?,
)
