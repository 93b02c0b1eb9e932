/*
 * Moshi maps the remote config's design settings onto this class: a theme string, a palette, a
 * football hero image and that image's accessibility text. Every field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class AppDesignDto(
    @Json(name = "theme")
    val theme: String?,
    @Json(name = "palette")
    val palette: PaletteDto?,
    @Json(name = "image_hero_football")
    val imageHeroFootball: ImageDto?,
    @Json(name = "accessibility_hero_football")
    val accessibilityHeroFootball: String?,
)
