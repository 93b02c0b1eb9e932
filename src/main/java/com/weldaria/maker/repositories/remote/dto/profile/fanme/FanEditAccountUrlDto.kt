/*
 * Moshi model reading the JSON key "url" into the property uuid.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class FanEditAccountUrlDto(
    @Json(name = "url")
    val uuid: String?
)
