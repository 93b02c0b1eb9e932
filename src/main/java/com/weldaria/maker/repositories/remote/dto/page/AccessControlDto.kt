/*
 * Holds a page's access-control block as decoded by Moshi: a status, title texts and expiration
 * settings, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

/**
 * The expiration date stays a raw string and is not parsed here.
 */
data class AccessControlDto(
    @Json(name = "status") val status: String?,
    @Json(name = "accessControlTitle") val accessControlTitle: String?,
    @Json(name = "accessControlSubtitle") val accessControlSubtitle: String?,
    @Json(name = "accessControlExpirationDate") val accessControlExpirationDate: String?,
    @Json(name = "accessControlActiveAfterExpired") val accessControlActiveAfterExpired: Boolean?,
    @Json(name = "accessControlExpirationMessage") val accessControlExpirationMessage: String?
)
