/*
 * One entry of FormDto.options; every field, position included, is nullable.
 */
package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

data class FormOptionDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "position") val position: Int?
)
