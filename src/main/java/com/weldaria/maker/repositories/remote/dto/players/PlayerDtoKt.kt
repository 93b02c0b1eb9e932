/*
 * Builds a PlayerDto with every field set, taking nested objects from the other mock factories;
 * Java sees it in class PlayerDtoKt.
 */
@file:JvmName("PlayerDtoKt")

package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.NationalityDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.squads.RoleDtoMock

/**
 * Each string holds its own property name, shirtNumber is 0, and stats is a String, which Any?
 * accepts.
 */
fun PlayerDtoMock(): PlayerDto =
    PlayerDto(
        id = "id",
        playerName = PlayerNameDtoMock(),
        shirtNumber = 0,
        position = PositionDtoMock(),
        role = RoleDtoMock(),
        image = ImageDtoMock(),
        imageMainUrl = "imageMainUrl",
        stats = "stats",
        name = "name",
        nickname = "nickname",
        slug = "slug",
        teamShieldUrl = "teamShieldUrl",
        nationality = NationalityDtoMock()
    )
