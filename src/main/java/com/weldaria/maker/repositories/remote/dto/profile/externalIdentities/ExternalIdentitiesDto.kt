/*
 * Moshi model of a JSON object holding a nullable "identities" array.
 */
package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

data class ExternalIdentitiesDto(
    @Json(name = "identities")
    val identities: List<ExternalIdentityDto>?
)
