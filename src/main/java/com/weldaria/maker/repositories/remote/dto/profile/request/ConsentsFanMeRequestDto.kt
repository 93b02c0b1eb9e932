/*
 * Request body holding two nullable string lists under the JSON keys consents and noConsents.
 */
package com.weldaria.maker.repositories.remote.dto.profile.request

import com.squareup.moshi.Json

data class ConsentsFanMeRequestDto(
    @Json(name = "consents") val consents: List<String>?,
    @Json(name = "noConsents") val noConsents: List<String>?,
)
