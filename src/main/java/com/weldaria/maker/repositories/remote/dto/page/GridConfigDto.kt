/*
 * Grid configuration whose name is private, so only equals, hashCode and toString read it.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class GridConfigDto(
    @Json(name = "name") private val name: String?
)
