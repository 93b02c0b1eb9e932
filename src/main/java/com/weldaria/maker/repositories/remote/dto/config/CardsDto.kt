package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Each card kind is nullable on its own, so callers check every entry before use.
 */
data class CardsDto(
    @k_2(name = "gallery")
    val gallery: GalleryDto?,
    @k_2(name = "match")
    val match: MatchDto?,
    @k_2(name = "news")
    val news: NewsDto?,
    @k_2(name = "player")
    val player: PlayerDto?,
    @k_2(name = "playerList")
    val playerList: PlayerListDto?,
    @k_2(name = "store")
    val store: StoreDto?,
    @k_2(name = "video")
    val video: VideoDto?
)
