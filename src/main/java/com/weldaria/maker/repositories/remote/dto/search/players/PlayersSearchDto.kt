/*
 * One player hit of a search. Because it extends SearchInfoDto, it can sit in a single list of
 * hits next to VideosSearchDto items.
 */
package com.weldaria.maker.repositories.remote.dto.search.players

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.search.SearchInfoDto
import com.weldaria.maker.repositories.remote.dto.ImageDto

data class PlayersSearchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?
) : SearchInfoDto()
