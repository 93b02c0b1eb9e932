/*
 * Describes one gallery hit in a search response, with the same fields as a news hit plus
 * totalImages.
 */
package com.weldaria.maker.repositories.remote.dto.search.galleries

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

/**
 * The JSON key mainCategory fills mainCategoryDto. publishedAt stays a raw string and is not
 * parsed into a date here. Every field is nullable, so a missing key gives null and not a parse
 * error.
 */
data class GalleriesSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "totalImages") val totalImages: Int?
) : SearchInfoDto()
