/*
 * Holds one shop item parsed by Moshi, with each property bound to the JSON key named in its
 * annotation.
 */
package com.weldaria.maker.repositories.remote.dto.shop

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

/**
 * All fields are nullable, so callers must handle missing prices or images.
 */
open class ShopDto(
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "image") val image: ImageDto?,
        @Json(name = "price") val price: Float?,
        @Json(name = "oldPrice") val oldPrice: Float?
)
