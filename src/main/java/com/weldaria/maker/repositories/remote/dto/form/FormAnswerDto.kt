package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/**
 * The server's answer to a sent form; on a rejected form code and message say why and violations
 * name the fields.
 */
data class FormAnswerDto(
    @Json(name = "id") val id: String? = null,
    @Json(name = "code") val code: String?,
    @Json(name = "message") val message: String?,
    @Json(name = "violations") val violations: List<FormViolationDto?>?
)
