@file:JvmName("GameweekDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.games

/**
 * Each string equals its field name; week 1.
 */
fun GameweekDtoMock() = GameweekDto(id = "id", name = "name", shortName = "shortName", week = 1)
