/*
 * Carries two nullable store colour strings, background and title, read from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class StoreDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "titleColor") val titleColor: String?
)
