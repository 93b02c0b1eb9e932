/*
 * One name/value entry of the identities list; Moshi leaves missing keys null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.externalIdentities

import com.squareup.moshi.Json

data class ExternalIdentityDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "value")
    val value: String?
)
