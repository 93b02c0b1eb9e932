/*
 * Moshi maps gallery header color strings onto this class, and its nullable fields become null
 * when keys are missing.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Unlike GalleryDto, it adds description and tag colors and has no background or play colors.
 */
data class HeaderGalleryDto(
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "descriptionColor") val descriptionColor: String?,
    @Json(name = "pillBackgroundColor") val pillBackgroundColor: String?,
    @Json(name = "pillColor") val pillColor: String?,
    @Json(name = "tagBackgroundColor") val tagBackgroundColor: String?,
    @Json(name = "tagColor") val tagColor: String?,
    @Json(name = "titleColor") val titleColor: String?
)
