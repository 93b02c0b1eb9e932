package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * The image property reads the "image_background" key, and message is a nullable string-to-string
 * map.
 */
data class AppProfileScreenDto(
    @k_2(name = "message")
    val message: Map<String, String>?,
    @k_2(name = "image_background")
    val image: ImageDto?,
    @k_2(name = "has_message")
    val hasMessage: Boolean?,
)
