/*
 * Carries only a userId, which is null when the reply has no such key.
 */
package com.weldaria.maker.repositories.remote.dto.sportsalliance

import com.squareup.moshi.Json

data class UserAccountExistsResponseSportsAllianceDto(
    @Json(name = "userId") val userId: String?
)
