package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * These keys are camelCase, unlike the snake_case keys used by several sibling config DTOs.
 */
data class AppDto(
    @k_2(name = "backgroundColor")
    val backgroundColor: String?,
    @k_2(name = "navBar")
    val navBar: NavBarDto?,
    @k_2(name = "topBar")
    val topBar: TopBarDto?,
)
