/*
 * Holds a total count with a list of positions; neither field is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

data class PositionsDto(
    val total: Int,
    val data: List<PositionDto>,
)
