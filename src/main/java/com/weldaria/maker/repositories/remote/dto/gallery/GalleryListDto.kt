/*
 * Wraps decoded galleries with an optional total; data itself is non-nullable.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.squareup.moshi.Json

data class GalleryListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<GalleryDto>
)
