/*
 * Moshi model of colour strings for styling news entries, read as-is from configuration JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Each field is nullable, so an absent key yields null rather than a parse failure.
 */
data class NewsDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "categoryColor")
    val categoryColor: String?,
    @Json(name = "dateColor")
    val dateColor: String?,
    @Json(name = "titleColor")
    val titleColor: String?,
    @Json(name = "descriptionColor")
    val descriptionColor: String?
)
