/*
 * Describes one news article as Moshi decodes it, with nested DTOs for its category, image, video,
 * tags and ordered content blocks.
 */
package com.weldaria.maker.repositories.remote.dto.news

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.TagDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto
import com.weldaria.maker.repositories.remote.dto.video.VideoDto

/**
 * Declared open rather than data, so it can be subclassed but gets no generated equals, copy or
 * componentN; the JSON key mainCategory fills mainCategoryDto, and publishedAt stays a raw string.
 */
open class NewsDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "title")
    val title: String?,
    @Json(name = "excerpt")
    val excerpt: String?,
    @Json(name = "exclusiveContent")
    val exclusiveContent: Boolean?,
    @Json(name = "mainCategory")
    val mainCategoryDto: CategoryDto?,
    @Json(name = "image")
    val image: ImageDto?,
    @Json(name = "publishedAt")
    val publishedAt: String?,
    @Json(name = "contentBlocks")
    val contentBlocks: List<ContentBlockDto>?,
    @Json(name = "video")
    val video: VideoDto?,
    @Json(name = "tags")
    val tags: List<TagDto>?,
    @Json(name = "author")
    val author: String?,
    @Json(name = "caption")
    val caption: String?,
    @Json(name = "webUrl")
    val webUrl: String?
)
