package com.weldaria.maker.repositories.remote.dto.profile.ralrivel

import com.squareup.moshi.Json

/**
 * A wallet pass: its kind (type, set by the club), number, holder name, code (the PIN) and the
 * holder's document. A new pass and an edit send number, holder name, code and document number.
 */
data class RalriVelDto(
    @Json(name = "id") val id: String?,
    @Json(name = "number") val number: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "holderName") val holderName: String? = null,
    @Json(name = "code") val code: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "documentType") val documentType: String? = null,
    @Json(name = "documentNumber") val documentNumber: String? = null
)
