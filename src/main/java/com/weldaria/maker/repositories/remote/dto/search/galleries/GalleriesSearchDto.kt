package com.weldaria.maker.repositories.remote.dto.search.galleries

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto

/**
 * Same fields as NewsSearchDto plus totalImages; both extend SearchInfoDto, so gallery hits can go
 * wherever a search entry is expected.
 */
data class GalleriesSearchDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "title") val title: String?,
    @k_2(name = "exclusiveContent") val exclusiveContent: Boolean?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "publishedAt") val publishedAt: String?,
    @k_2(name = "mainCategory") val mainCategoryDto: CategoryDto?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "totalImages") val totalImages: Int?
) : SearchInfoDto()
