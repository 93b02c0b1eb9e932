/*
 * Wraps a total count and a list of classification items, both nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

data class ClassificationInfoDto(
    val total: Int?,
    val data: List<ClassificationItemDto>?,
)
