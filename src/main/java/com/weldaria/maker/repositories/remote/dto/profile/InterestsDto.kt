package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

/**
 * One flag per section; id and userId are filled by the server and left null when sending.
 */
data class InterestsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "userId") val userId: String?,
    @Json(name = "news") val news: Boolean?,
    @Json(name = "videos") val videos: Boolean?,
    @Json(name = "galleries") val galleries: Boolean?,
    @Json(name = "matches") val matches: Boolean?,
    @Json(name = "stats") val stats: Boolean?,
    @Json(name = "club") val club: Boolean?
)
