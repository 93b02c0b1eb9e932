/*
 * Describes one page module as Moshi parses it: type and subtype strings, content as a raw string,
 * and nested info, config, preset, data and state objects, with every property nullable.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

data class ModuleDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "type")
    val type: String?,
    @Json(name = "subtype")
    val subtype: String?,
    @Json(name = "info")
    val info: InfoDto?,
    @Json(name = "config")
    val config: ModuleConfigDto?,
    @Json(name = "preset")
    val preset: PresetDto?,
    @Json(name = "content")
    val content: String?,
    @Json(name = "data")
    val data: DataModuleDto?,
    @Json(name = "state")
    val state: ModuleStateDto?,
)
