/*
 * Describes a field position as Moshi decodes it, shared by PlayerDto and PlayerNameDto; all
 * properties are nullable.
 */
package com.weldaria.maker.repositories.remote.dto.players

import com.squareup.moshi.Json

/**
 * position is numeric, unlike the string fields.
 */
data class PositionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "singularName") val singularName: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "position") val position: Int?,
    @Json(name = "type") val type: String?,
    @Json(name = "fieldPosition") val fieldPosition: String?
)
