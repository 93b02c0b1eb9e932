/*
 * Builds a TeamGamesDto fixture whose strings echo their property names, with an ImageDtoMock
 * image, an empty streak and a null ownTeam.
 */
@file:JvmName("TeamGamesDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

import com.weldaria.maker.repositories.remote.dto.ImageDtoMock

/**
 * The JvmName annotation makes Java callers reach this as TeamGamesDtoKt.TeamGamesDtoMock().
 */
fun TeamGamesDtoMock() = TeamGamesDto(
    id = "id",
    teamMaster = "teamMaster",
    name = "name",
    shortName = "shortName",
    nickname = "nickname",
    displayName = "displayName",
    slug = "slug",
    image = ImageDtoMock(),
    shield = "shield",
    streakGame = emptyList(),
    ownTeam = null,
    webPageUrl = "webPageUrl",
    facebookUrl = "facebookUrl",
    twitterUrl = "twitterUrl",
    instagramUrl = "instagramUrl"
)
