/*
 * Carries one button's fields as Moshi decodes them from matching JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto.widgets

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a null JSON value never fails decoding.
 */
data class ButtonDto(
    @Json(name = "name")
    val name: String?,
    @Json(name = "page")
    val page: String?,
    @Json(name = "source")
    val source: String?,
    @Json(name = "url")
    val url: String?,
    @Json(name = "position")
    val position: String?,
    @Json(name = "target")
    val target: String?,
    @Json(name = "type")
    val type: String?
)
