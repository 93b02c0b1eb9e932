package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Both palettes are nullable, so consumers must handle either being missing.
 */
data class PaletteDto(
    @k_2(name = "brand")
    val brand: BrandDto?,
    @k_2(name = "secondary")
    val secondary: BrandSecondaryDto?
)
