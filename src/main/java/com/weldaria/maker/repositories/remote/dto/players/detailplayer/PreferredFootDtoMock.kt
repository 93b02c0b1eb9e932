@file:JvmName("PreferredFootDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Each value equals its field name.
 */
fun PreferredFootDtoMock() = PreferredFootDto(id = "id", name = "name")
