/*
 * Moshi maps a JSON object of gallery color strings onto this class; each field is nullable, so an
 * absent key gives null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Only play_color uses a snake_case JSON key; the other keys are camelCase.
 */
data class GalleryDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "pillBackgroundColor") val pillBackgroundColor: String?,
    @Json(name = "pillColor") val pillColor: String?,
    @Json(name = "playBackgroundColor") val playBackgroundColor: String?,
    @Json(name = "play_color") val playColor: String?,
    @Json(name = "titleColor") val titleColor: String?
)
