/*
 * Describes the team object of the remote JSON API as a Moshi-mapped data class, which the list,
 * edition and page wrappers in this package nest. Each @Json name equals its property name, and
 * every field is nullable, so a key that is absent from the JSON becomes null instead of failing
 * the parse.
 */
package com.weldaria.maker.repositories.remote.dto.teams

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.GenderDto
import com.weldaria.maker.repositories.remote.dto.garroza.TeamStatsDto

/**
 * Nested objects (venue, image, headerImage, gender) and the stats entries are read by their own
 * DTO types. streakGame stays a list of raw strings and foundationDate stays unparsed text, so
 * callers must convert them.
 */
data class TeamDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "nickname") val nickname: String?,
    @Json(name = "displayName") val displayName: String?,
    @Json(name = "street") val street: String?,
    @Json(name = "postalCode") val postalCode: String?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "foundationDate") val foundationDate: String?,
    @Json(name = "shield") val shield: String?,
    @Json(name = "shieldUrl") val shieldUrl: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "image") val image: ImageDto?,
    @Json(name = "teamMaster") val teamMaster: String?,
    @Json(name = "mainTeam") val mainTeam: Boolean?,
    @Json(name = "gender") val gender: GenderDto?,
    @Json(name = "headerImage") val headerImage: ImageDto?,
    @Json(name = "streakGame") val streakGame: List<String>?,
    @Json(name = "stats") val stats: List<TeamStatsDto>?,
    @Json(name = "webPageUrl") val webPageUrl: String?,
    @Json(name = "facebookUrl") val facebookUrl: String?,
    @Json(name = "twitterUrl") val twitterUrl: String?,
    @Json(name = "instagramUrl") val instagramUrl: String?,
)
