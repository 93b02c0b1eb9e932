package com.weldaria.maker.repositories.remote.dto.banner

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * Both fields are nullable, so a format may arrive without an image.
 */
data class FormatDto(
    @k_2(name = "format")
    val format: String?,
    @k_2(name = "image")
    val image: ImageDto?
)
