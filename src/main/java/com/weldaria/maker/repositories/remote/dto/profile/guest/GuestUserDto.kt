/*
 * Holds the uuid read from a guest user JSON payload, which may be null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.guest

import com.squareup.moshi.Json

data class GuestUserDto(
    @Json(name = "uuid") val uuid: String?,
)
