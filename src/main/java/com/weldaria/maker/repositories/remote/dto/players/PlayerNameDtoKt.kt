/*
 * Builds a fully set PlayerNameDto for PlayerDtoMock, taking nested values from the image,
 * position and foot mock factories.
 */
@file:JvmName("PlayerNameDtoKt")

package com.weldaria.maker.repositories.remote.dto.players

import com.weldaria.maker.repositories.remote.dto.ImageDtoMock
import com.weldaria.maker.repositories.remote.dto.players.detailplayer.PreferredFootDtoMock

/**
 * String fields echo their own property names.
 */
fun PlayerNameDtoMock(): PlayerNameDto =
    PlayerNameDto(
        id = "id",
        name = "name",
        nickname = "nickname",
        image = ImageDtoMock(),
        position = PositionDtoMock(),
        playerMaster = "playerMaster",
        preferredFoot = PreferredFootDtoMock(),
        slug = "slug"
    )
