package com.weldaria.maker.repositories.remote.dto.profile.consents

import com.squareup.moshi.Json

/**
 * The consents the user gave and the ones the user refused (or has not answered).
 */
data class ConsentsInfoDto(
    @Json(name = "consents") val consents: List<ConsentDto>?,
    @Json(name = "noConsents") val noConsents: List<ConsentDto>?
)
