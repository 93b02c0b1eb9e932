@file:JvmName("GenderDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Each value equals its field name.
 */
fun GenderDtoMock() = GenderDto(id = "id", name = "name")
