/*
 * Describes one gallery as decoded from JSON by Moshi, reusing the shared image and category DTOs
 * for its nested cover image, main category and image list.
 */
package com.weldaria.maker.repositories.remote.dto.gallery

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.category.CategoryDto

/**
 * Every property is nullable, so any field may be null; note that the JSON key mainCategory fills
 * the property categoryDto.
 */
data class GalleryDto(
  @Json(name = "id") val id: String?,
  @Json(name = "title") val title: String?,
  @Json(name = "slug") val slug: String?,
  @Json(name = "exclusiveContent") val exclusiveContent: Boolean?,
  @Json(name = "image") val image: ImageDto?,
  @Json(name = "mainCategory") val categoryDto: CategoryDto?,
  @Json(name = "publishedAt") val publishedAt: String?,
  @Json(name = "totalImages") val totalImages: Int?,
  @Json(name = "description") val description: String?,
  @Json(name = "imageCollection") val imageCollection: List<ImageDto>?,
  @Json(name = "webUrl") val webUrl: String?,
)
