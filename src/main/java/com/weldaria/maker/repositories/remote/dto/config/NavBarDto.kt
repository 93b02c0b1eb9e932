package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * All seven values are nullable strings that are not validated here, so callers must parse them
 * and supply fallbacks when a value is null.
 */
data class NavBarDto(
    @k_2(name = "backgroundColor")
    val backgroundColor: String?,
    @k_2(name = "navBackgroundColorActive")
    val navBackgroundColorActive: String?,
    @k_2(name = "navIconColor")
    val navIconColor: String?,
    @k_2(name = "navIconColorActive")
    val navIconColorActive: String?,
    @k_2(name = "navTextColor")
    val navTextColor: String?,
    @k_2(name = "navTextColorActive")
    val navTextColorActive: String?,
    @k_2(name = "navBgLogo")
    val navBgLogo: String?
)
