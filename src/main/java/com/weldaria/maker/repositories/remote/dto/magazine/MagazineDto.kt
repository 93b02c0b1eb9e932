/*
 * One magazine entry of MagazinesDto.data; publishedAt stays the raw server string, and every
 * field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.magazine

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class MagazineDto(
    @Json(name = "id") val id: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "subtitle") val subtitle: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "publishedAt") val publishedAt: String?
)
