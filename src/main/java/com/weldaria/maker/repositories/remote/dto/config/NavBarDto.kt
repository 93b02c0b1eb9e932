/*
 * Moshi model holding navigation bar colours, with separate values for the active state, plus a
 * background logo string.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Colours stay raw strings here, and every field is nullable, so missing keys parse as null.
 */
data class NavBarDto(
    @Json(name = "backgroundColor")
    val backgroundColor: String?,
    @Json(name = "navBackgroundColorActive")
    val navBackgroundColorActive: String?,
    @Json(name = "navIconColor")
    val navIconColor: String?,
    @Json(name = "navIconColorActive")
    val navIconColorActive: String?,
    @Json(name = "navTextColor")
    val navTextColor: String?,
    @Json(name = "navTextColorActive")
    val navTextColorActive: String?,
    @Json(name = "navBgLogo")
    val navBgLogo: String?
)
