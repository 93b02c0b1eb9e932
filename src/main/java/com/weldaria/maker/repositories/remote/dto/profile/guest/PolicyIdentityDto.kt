/*
 * Carries an accepted major and minor version and an acceptance date string; every field has a
 * default, so the class can be built with no arguments.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class PolicyIdentityDto(
    @Json(name = "majorVersionAccepted") val majorVersionAccepted: Int = 0,
    @Json(name = "minorVersionAccepted") val minorVersionAccepted: Int = 0,
    @Json(name = "acceptanceDate") val acceptanceDate: String = "",
)
