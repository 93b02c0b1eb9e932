/*
 * Two optional display flags from JSON; each is null, not false, when its key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ConfigDto(
    @Json(name = "show_rrss")
    val show_rrss: Boolean?,
    @Json(name = "hide_title")
    val hide_title: Boolean?
)
