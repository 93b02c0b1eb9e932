/*
 * Holds video colour strings read from JSON; every key matches its property except play_color,
 * which the Json annotation maps to playColor, and every value may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class VideoDto(
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "play_color") val playColor: String?,
    @Json(name = "titleColor") val titleColor: String?,
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "playBackgroundColor") val playBackgroundColor: String?
)
