/*
 * Groups per-card settings parsed by Moshi, with one nullable nested DTO for each JSON key from
 * gallery to video.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * A card type absent from the JSON becomes null, so readers must handle each property missing.
 */
data class CardsDto(
    @Json(name = "gallery")
    val gallery: GalleryDto?,
    @Json(name = "match")
    val match: MatchDto?,
    @Json(name = "news")
    val news: NewsDto?,
    @Json(name = "player")
    val player: PlayerDto?,
    @Json(name = "playerList")
    val playerList: PlayerListDto?,
    @Json(name = "store")
    val store: StoreDto?,
    @Json(name = "video")
    val video: VideoDto?
)
