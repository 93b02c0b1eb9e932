/*
 * Moshi reads total separately from data, so it need not match the list size.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class MetadataInfoDto(
    @Json(name = "total")
    val total: Int?,
    @Json(name = "data")
    val data: List<MetadataDto>?
)
