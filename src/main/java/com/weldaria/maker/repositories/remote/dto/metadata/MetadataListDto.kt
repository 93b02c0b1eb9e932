/*
 * Pairs a reported total count with a list of MetadataDto entries, both optional.
 */
package com.weldaria.maker.repositories.remote.dto.metadata

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.page.MetadataDto

data class MetadataListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<MetadataDto>?
)
