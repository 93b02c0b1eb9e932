/*
 * Profile screen config: a string-to-string message map, a has_message flag, and a background
 * image read from the JSON key "image_background" into the property named image.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class AppProfileScreenDto(
    @Json(name = "message")
    val message: Map<String, String>?,
    @Json(name = "image_background")
    val image: ImageDto?,
    @Json(name = "has_message")
    val hasMessage: Boolean?,
)
