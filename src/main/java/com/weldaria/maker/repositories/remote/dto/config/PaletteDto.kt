/*
 * Moshi model pairing brand and secondary brand settings from configuration JSON, and either may
 * be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class PaletteDto(
    @Json(name = "brand")
    val brand: BrandDto?,
    @Json(name = "secondary")
    val secondary: BrandSecondaryDto?
)
