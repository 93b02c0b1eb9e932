/*
 * Describes one sponsor in the splash payload's sponsor list, with its name, link and logo image.
 */
package com.weldaria.maker.repositories.remote.dto.splash

import com.weldaria.maker.repositories.remote.dto.ImageDto
import com.squareup.moshi.Json

data class SponsorDto(
        @Json(name = "id") val id: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "url") val url: String?,
        @Json(name = "logo") val logo: ImageDto?
)
