package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * The three toggles share BooleanConfigDto, so each can be missing entirely or carry its flag.
 */
data class AppNavigationDto(
    @k_2(name = "design")
    val design: String?,
    @k_2(name = "search")
    val search: BooleanConfigDto?,
    @k_2(name = "login")
    val login: BooleanConfigDto?,
    @k_2(name = "rrss")
    val rrss: BooleanConfigDto?,
)
