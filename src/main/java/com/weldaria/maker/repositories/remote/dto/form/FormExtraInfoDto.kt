/*
 * Extra text of a form input (FormDto.extraInfo); both fields nullable.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormExtraInfoDto(
    @Json(name = "buttonText") val buttonText: String?,
    @Json(name = "description") val description: String?
)
