/*
 * Moshi maps news header color strings onto this class, and absent keys leave fields null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * It carries the HeaderGalleryDto keys except the two pill colors.
 */
data class HeaderNewsDto(
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "descriptionColor") val descriptionColor: String?,
    @Json(name = "tagBackgroundColor") val tagBackgroundColor: String?,
    @Json(name = "tagColor") val tagColor: String?,
    @Json(name = "titleColor") val titleColor: String?
)
