@file:JvmName("NationalityDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.detailplayer

/**
 * Each value equals its field name.
 */
fun NationalityDtoMock() = NationalityDto(id = "id", name = "name")
