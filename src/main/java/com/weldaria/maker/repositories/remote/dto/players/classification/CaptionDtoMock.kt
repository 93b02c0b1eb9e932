@file:JvmName("CaptionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

/**
 * Each value equals its field name.
 */
fun CaptionDtoMock() = CaptionDto(name = "name", color = "color", type = "type")
