/*
 * Magazine listing: total and its entries, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.squareup.moshi.Json

data class MagazinesDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<MagazineDto>?
)
