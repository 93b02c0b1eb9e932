/*
 * Holds a search response whose results come grouped by kind under the JSON keys news, galleries,
 * players and videos.
 */
package com.weldaria.maker.repositories.remote.dto.search

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.search.galleries.GalleriesSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.news.NewsSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.players.PlayersSearchInfoDto
import com.weldaria.maker.repositories.remote.dto.search.videos.VideosSearchInfoDto

/**
 * Each group is nullable, so a response that leaves out a key still parses and that group is null.
 */
data class SearchDto(
    @Json(name = "news") val news: NewsSearchInfoDto?,
    @Json(name = "galleries") val galleries: GalleriesSearchInfoDto?,
    @Json(name = "players") val players: PlayersSearchInfoDto?,
    @Json(name = "videos") val videos: VideosSearchInfoDto?
)
