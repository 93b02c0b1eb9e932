/*
 * Holds five top bar colour strings read from JSON; each key matches its property name, and any
 * may be null.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class TopBarDto(
    @Json(name = "backgroundColor") val backgroundColor: String?,
    @Json(name = "borderBottomColor") val borderBottomColor: String?,
    @Json(name = "iconColor") val iconColor: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "arrowColor") val arrowColor: String?
)
