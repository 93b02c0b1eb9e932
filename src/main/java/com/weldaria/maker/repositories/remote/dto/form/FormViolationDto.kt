/*
 * One rejected field of FormAnswerDto.violations, with the server's message.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormViolationDto(
    @Json(name = "propertyPath") val propertyPath: String?,
    @Json(name = "message") val message: String?
)
