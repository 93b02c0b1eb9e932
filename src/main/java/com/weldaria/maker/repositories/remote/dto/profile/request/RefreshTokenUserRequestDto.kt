/*
 * Request body wrapping one nullable string under the JSON key refreshToken.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class RefreshTokenUserRequestDto(
    @Json(name = "refreshToken") val refreshToken: String?,
)
