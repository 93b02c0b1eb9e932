package com.weldaria.maker.repositories.remote.dto.sportsalliance

/**
 * Sent as form fields under the property names (toFieldMap), so grant_type keeps the field's name.
 */
data class UserAuthTokenRequestSportsAllianceDto(
    val username: String,
    val password: String,
    val grant_type: String = "password"
)
