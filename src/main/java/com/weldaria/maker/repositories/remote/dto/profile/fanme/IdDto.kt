/*
 * Moshi model wrapping a single nullable string "id" from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class IdDto(
    @Json(name = "id")
    val id: String?
)
