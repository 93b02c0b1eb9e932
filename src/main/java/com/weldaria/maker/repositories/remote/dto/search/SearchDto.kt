package com.weldaria.maker.repositories.remote.dto.search

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchInfoDto

/**
 * Each of the four result sections is nullable, so callers must handle any subset being present,
 * including none of them.
 */
data class SearchDto(
    @k_2(name = "news") val news: NewsSearchInfoDto?,
    @k_2(name = "galleries") val galleries: GalleriesSearchInfoDto?,
    @k_2(name = "players") val players: PlayersSearchInfoDto?,
    @k_2(name = "videos") val videos: VideosSearchInfoDto?
)
