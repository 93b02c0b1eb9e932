package com.weldaria.maker.repositories.remote.dto.gallery

import json.Key
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

/**
 * Every field is nullable, so any key may be absent from the payload. The JSON key "mainCategory"
 * maps to categoryDto.
 */
data class GalleryDto(
  @Key(name = "id") val id: String?,
  @Key(name = "title") val title: String?,
  @Key(name = "slug") val slug: String?,
  @Key(name = "exclusiveContent") val exclusiveContent: Boolean?,
  @Key(name = "image") val image: ImageDto?,
  @Key(name = "mainCategory") val categoryDto: CategoryDto?,
  @Key(name = "publishedAt") val publishedAt: String?,
  @Key(name = "totalImages") val totalImages: Int?,
  @Key(name = "description") val description: String?,
  @Key(name = "imageCollection") val imageCollection: List<ImageDto>?,
  @Key(name = "webUrl") val webUrl: String?,
)
