/*
 * Wraps a single nullable iso string that Moshi reads, and a missing key yields null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class IsoCodeDto(
    @Json(name = "iso") val iso: String?
)
