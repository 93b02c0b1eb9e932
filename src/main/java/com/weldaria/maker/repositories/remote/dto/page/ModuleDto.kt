package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.widgets.DataModuleDto

/**
 * Every field is nullable, so callers must cope with a module that lacks its type, config, data or
 * state.
 */
data class ModuleDto(
    @k_2(name = "id")
    val id: String?,
    @k_2(name = "type")
    val type: String?,
    @k_2(name = "subtype")
    val subtype: String?,
    @k_2(name = "info")
    val info: InfoDto?,
    @k_2(name = "config")
    val config: ModuleConfigDto?,
    @k_2(name = "preset")
    val preset: PresetDto?,
    @k_2(name = "content")
    val content: String?,
    @k_2(name = "data")
    val data: DataModuleDto?,
    @k_2(name = "state")
    val state: ModuleStateDto?,
)
