/*
 * Settings of one form input, read from FormDto.configuration; every value is nullable, so absent
 * keys stay unset.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormConfigurationDto(
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "maxLength") val maxLength: Int?,
    @Json(name = "multiline") val multiline: Boolean?,
    @Json(name = "description") val description: String?,
    @Json(name = "minLength") val minLength: Int?,
    @Json(name = "maxFiles") val maxFiles: Int?
)
