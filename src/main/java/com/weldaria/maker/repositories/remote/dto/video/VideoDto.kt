package com.weldaria.maker.repositories.remote.dto.video

import ak.k_2

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.ThumbnailsDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.news.contentblocks.ContentBlockDto

/**
 * The property categoryDto is read from the "mainCategory" key, so its name differs from the key.
 * Every field is nullable, so consumers must tolerate any of them being absent.
 */
data class VideoDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "excerpt") val excerpt: String?,
    @k_2(name = "thumbnails") val thumbnails: ThumbnailsDto?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "code") val code: String?,
    @k_2(name = "source") val source: String?,
    @k_2(name = "isStreaming") val isStreaming: Boolean?,
    @k_2(name = "mainCategory") val categoryDto: CategoryDto?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "contentBlocks") val contentBlocks: List<ContentBlockDto>?,
    @k_2(name = "webUrl") val webUrl: String?
)
