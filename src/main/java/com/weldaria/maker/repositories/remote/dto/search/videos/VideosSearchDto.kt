/*
 * One video hit of a search, typed as SearchInfoDto so that it can share a list with the other
 * kinds of hit.
 */
package com.weldaria.maker.repositories.remote.dto.search.videos

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

/**
 * The JSON key mainCategory is read into the property mainCategoryDto, so code must use the
 * property name. The categories and tags lists hold plain strings, not CategoryDto objects.
 */
data class VideosSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "categories") val categories: List<String>?,
    @Json(name = "tags") val tags: List<String>?
) : SearchInfoDto()
