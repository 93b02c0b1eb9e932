@file:JvmName("PositionDtoKt")

package com.weldaria.maker.repositories.remote.dto.players

/**
 * Each string equals its field name and position is 0, like PlayerDtoMock.
 */
fun PositionDtoMock() = PositionDto(
    id = "id",
    name = "name",
    singularName = "singularName",
    shortName = "shortName",
    position = 0,
    type = "type",
    fieldPosition = "fieldPosition",
)
