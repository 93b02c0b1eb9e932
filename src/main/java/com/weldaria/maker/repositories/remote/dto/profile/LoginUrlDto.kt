/*
 * A server reply carrying a single url field, which is null when the JSON lacks it.
 */
package com.weldaria.maker.repositories.remote.dto.profile

import com.squareup.moshi.Json

data class LoginUrlDto(
    @Json(name = "url") val url: String?
)
