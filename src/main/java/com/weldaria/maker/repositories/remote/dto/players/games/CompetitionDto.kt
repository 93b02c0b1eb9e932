/*
 * Moshi decodes a competition's JSON into this class, and every property is nullable, so a JSON
 * null decodes without failing.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json

data class CompetitionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "main") val main: Boolean?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
    @Json(name = "source") val source: String?,
)
