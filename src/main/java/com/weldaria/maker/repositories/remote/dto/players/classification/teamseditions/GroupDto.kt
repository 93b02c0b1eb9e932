package com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions

import com.squareup.moshi.Json

/**
 * A group of a competition round; every field may be missing.
 */
data class GroupDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "letter") val letter: String?
)
