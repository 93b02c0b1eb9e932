/*
 * Describes the JSON body for editing a guest profile, covering language, country, consent lists,
 * an accepted major and minor version, and linked external identities.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.weldaria.maker.repositories.remote.dto.profile.externalIdentities.ExternalIdentityDto
import com.squareup.moshi.Json

/**
 * All seven fields are nullable, so any of them may be left unset when the object is built.
 */
data class GuestEditDto(
    @Json(name = "language") val language: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "consents") val consents: List<String>?,
    @Json(name = "noConsents") val noConsents: List<String>?,
    @Json(name = "majorVersionAccepted") val majorVersionAccepted: Int?,
    @Json(name = "minorVersionAccepted") val minorVersionAccepted: Int?,
    @Json(name = "externalEntities") val externalEntities: List<ExternalIdentityDto>?,
)
