/*
 * Decodes one grid; id is non-null, so Moshi throws if JSON lacks it.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class GridDto(
    @Json(name = "id") val id: String,
    @Json(name = "config") val config: GridConfigDto?,
    @Json(name = "modules") val modules: List<ModuleDto>?
)
