package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Nodes nest through children, which may be null or empty, with no depth limit in the type.
 */
data class NavBarConfigDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "name")
    val name: String?,
    @k_2(name = "icon")
    val icon: String?,
    @k_2(name = "element")
    val element: ElementDto?,
    @k_2(name = "children")
    val children: List<NavBarConfigDto>?
)
