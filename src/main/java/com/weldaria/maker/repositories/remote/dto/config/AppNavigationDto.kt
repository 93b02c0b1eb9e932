/*
 * Navigation config read by Moshi: a design string and three switches for search, login and
 * "rrss". Each switch is a nullable BooleanConfigDto.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppNavigationDto(
    @Json(name = "design")
    val design: String?,
    @Json(name = "search")
    val search: BooleanConfigDto?,
    @Json(name = "login")
    val login: BooleanConfigDto?,
    @Json(name = "rrss")
    val rrss: BooleanConfigDto?,
)
