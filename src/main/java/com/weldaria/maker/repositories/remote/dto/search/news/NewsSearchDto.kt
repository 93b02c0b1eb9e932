/*
 * Describes one news hit in a search response: its id, title, slug, exclusive flag, publish time,
 * main category and image.
 */
package com.weldaria.maker.repositories.remote.dto.search.news

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

/**
 * Like the gallery hit, it subclasses SearchInfoDto, but it has no image count. Every field is
 * nullable, so partial records still deserialize.
 */
data class NewsSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?
) : SearchInfoDto()
