package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * A team as it plays in a match.
 */
data class TeamMatchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "teamMaster") val teamMaster: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "shield") val shield: String?,
    @Json(name = "shieldUrl") val shieldUrl: String?,
    @Json(name = "streakGame") val streakGame: List<String>?,
    @Json(name = "ownTeam") val ownTeam: Boolean?,
    @Json(name = "webPageUrl") val webPageUrl: String?,
    @Json(name = "facebookUrl") val facebookUrl: String?,
    @Json(name = "twitterUrl") val twitterUrl: String?,
    @Json(name = "instagramUrl") val instagramUrl: String?
)
