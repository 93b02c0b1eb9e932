package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2

/**
 * Every field is nullable, so callers must treat a null flag as distinct from false.
 */
data class CompetitionDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "main") val main: Boolean?,
    @k_2(name = "enabledLayout") val enabledLayout: Boolean?,
    @k_2(name = "source") val source: String?,
)
