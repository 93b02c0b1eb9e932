/*
 * Holds six nullable strings that Moshi fills from the JSON keys of the same names, and a key that
 * is absent or null leaves its property null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * LayoutsDto reads this class from its headerVideo key.
 */
data class HeaderVideoDto(
    @Json(name = "categoryColor") val categoryColor: String?,
    @Json(name = "dateColor") val dateColor: String?,
    @Json(name = "descriptionColor") val descriptionColor: String?,
    @Json(name = "tagBackgroundColor") val tagBackgroundColor: String?,
    @Json(name = "tagColor") val tagColor: String?,
    @Json(name = "titleColor") val titleColor: String?
)
