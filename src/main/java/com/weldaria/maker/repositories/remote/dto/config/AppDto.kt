/*
 * Holds app-wide overrides read by Moshi: a background colour kept as a raw string, plus nested
 * nav bar and top bar settings, each nullable.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "navBar")
    val navBar: NavBarDto?,
    @Json(name = "topBar")
    val topBar: TopBarDto?,
)
