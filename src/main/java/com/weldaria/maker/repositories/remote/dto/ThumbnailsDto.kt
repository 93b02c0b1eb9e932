/*
 * Moshi model for an image's two thumbnail strings, keyed xlarge and xsmall, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class ThumbnailsDto(
    @Json(name = "xlarge")
    val xlarge: String?,
    @Json(name = "xsmall")
    val xsmall: String?
)
