/*
 * Holds the color strings Moshi reads for a slider's title, category, description, pagination and
 * counter.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
/**
 * Fields are nullable with explicit JSON keys, so absent keys give null; active pagination has its
 * own text and background colors.
 */
data class SliderDto(
    @JsonName(name = "categoryColor") val categoryColor: String?,
    @JsonName(name = "descriptionColor") val descriptionColor: String?,
    @JsonName(name = "paginationActiveBackgroundColor") val paginationActiveBackgroundColor: String?,
    @JsonName(name = "paginationActiveColor") val paginationActiveColor: String?,
    @JsonName(name = "paginationColor") val paginationColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?,
    @JsonName(name = "counterColor") val counterColor: String?,
    @JsonName(name = "counterBackgroundColor") val counterBackgroundColor: String?
)
