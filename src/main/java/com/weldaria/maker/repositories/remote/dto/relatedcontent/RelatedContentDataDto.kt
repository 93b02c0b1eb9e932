/*
 * The payload inside RelatedContentDto.data. Every field is nullable, so any key an item lacks,
 * such as totalImages or isStreaming, comes back null instead of failing the parse.
 */
package com.weldaria.maker.repositories.remote.dto.relatedcontent

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

/**
 * publishedAt stays the raw JSON string, because no date parsing happens in this class.
 */
data class RelatedContentDataDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "excerpt") val excerpt: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "mainCategory") val mainCategory: CategoryDto?,
    @Json(name = "totalImages") val totalImages: Int?,
    @Json(name = "publishedAt") val publishedAt: String?,
    @Json(name = "code") val code: String?,
    @Json(name = "source") val source: String?,
    @Json(name = "isStreaming") val isStreaming: Boolean?
)
