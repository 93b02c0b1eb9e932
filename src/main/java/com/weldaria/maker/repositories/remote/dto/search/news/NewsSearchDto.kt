package com.weldaria.maker.repositories.remote.dto.search.news

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

/**
 * Every field is nullable, so even id and title may be missing; shares SearchInfoDto as supertype
 * with GalleriesSearchDto.
 */
data class NewsSearchDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @k_2(name = "image") val image: ImageDto?
) : SearchInfoDto()
