/*
 * Segmentation title and subtitle, both nullable strings mapped from JSON keys of the same names.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppSegmentationDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?,
)
