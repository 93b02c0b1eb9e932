package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

import com.weldaria.maker.repositories.remote.dto.ImageDto

/**
 * Every field is nullable, so a null ownTeam must be handled apart from false. streakGame holds
 * raw strings and may be null or empty.
 */
data class TeamGamesDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "teamMaster") val teamMaster: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "nickname") val nickname: String?,
    @k_2(name = "displayName") val displayName: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "image") val image: ImageDto?,
    @k_2(name = "shield") val shield: String?,
    @k_2(name = "streakGame") val streakGame: List<String>?,
    @k_2(name = "ownTeam") val ownTeam: Boolean?,
    @k_2(name = "webPageUrl") val webPageUrl: String?,
    @k_2(name = "facebookUrl") val facebookUrl: String?,
    @k_2(name = "twitterUrl") val twitterUrl: String?,
    @k_2(name = "instagramUrl") val instagramUrl: String?
)
