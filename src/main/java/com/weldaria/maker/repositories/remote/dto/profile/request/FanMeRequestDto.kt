/*
 * Request body with nullable country, language, name and surname strings; the noSendDataToThirds
 * flag is a nullable Boolean, so it can be true, false or null.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class FanMeRequestDto(
    @Json(name = "country") val country: String?,
    @Json(name = "language") val language: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "surname") val surname: String?,
    @Json(name = "noSendDataToThirds") val noSendDataToThirds: Boolean?,
)
