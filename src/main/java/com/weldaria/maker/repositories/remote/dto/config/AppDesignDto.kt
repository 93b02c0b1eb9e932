package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * All fields are nullable, so the hero image and its accessibility text can each be absent
 * independently.
 */
data class AppDesignDto(
    @k_2(name = "theme")
    val theme: String?,
    @k_2(name = "palette")
    val palette: PaletteDto?,
    @k_2(name = "image_hero_football")
    val imageHeroFootball: ImageDto?,
    @k_2(name = "accessibility_hero_football")
    val accessibilityHeroFootball: String?,
)
