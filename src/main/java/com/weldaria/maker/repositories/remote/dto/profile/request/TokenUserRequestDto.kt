/*
 * Request body wrapping one nullable string sent under the JSON key code.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class TokenUserRequestDto(
    @Json(name = "code") val code: String?,
)
