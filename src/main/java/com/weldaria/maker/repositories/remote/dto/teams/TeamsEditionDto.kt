package com.weldaria.maker.repositories.remote.dto.teams

import ak.k_2

/**
 * Both fields are nullable. Callers must handle a missing total or list before they use either
 * one.
 */
data class TeamsEditionDto(
    @k_2(name = "total") val total: Int?,
    @k_2(name = "data") val data: List<TeamEditionDto>?
)
