package com.weldaria.maker.repositories.remote.dto.reactions

import com.squareup.moshi.Json

/**
 * The count of each reaction on a piece of content.
 */
data class ReactionsDto(
    @Json(name = "celebration") val celebration: Int?,
    @Json(name = "surprise") val surprise: Int?,
    @Json(name = "champions") val champions: Int?,
    @Json(name = "sad") val sad: Int?
)
