@file:JvmName("QualifyDtoKt")

package com.weldaria.maker.repositories.remote.dto.players.classification

/**
 * Each value equals its field name.
 */
fun QualifyDtoMock() = QualifyDto(id = "id", name = "name", color = "color", type = "type")
