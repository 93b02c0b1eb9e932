/*
 * One language entry of LanguageResponseDto.data; every field is nullable, so a missing main flag
 * reads as null, not false.
 */
package com.weldaria.maker.repositories.remote.dto.languages

import com.squareup.moshi.Json

data class LanguageDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "isoCode") val isoCode: String?,
    @Json(name = "dspLanguage") val dspLanguage: String?,
    @Json(name = "direction") val direction: String?,
    @Json(name = "main") val main: Boolean?
)
