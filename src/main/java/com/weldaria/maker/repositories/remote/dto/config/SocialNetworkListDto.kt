/*
 * Pairs a nullable total count with a nullable list of SocialNetworkDto entries.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class SocialNetworkListDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<SocialNetworkDto>?
)
