/*
 * Moshi model for one navigation bar entry that can nest entries of its own type.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Children recurse to any depth the JSON holds, and a missing key parses as null.
 */
data class NavBarConfigDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "element")
    val element: ElementDto?,
    @Json(name = "children")
    val children: List<NavBarConfigDto>?
)
