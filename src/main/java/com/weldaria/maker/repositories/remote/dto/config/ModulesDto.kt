/*
 * Moshi model grouping optional module settings from a configuration JSON object.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Absent keys become null, and the property list reads the "listTabs" key.
 */
data class ModulesDto(
    @Json(name = "form")
    val form: FormDto?,
    @Json(name = "hero")
    val hero: HeroDto?,
    @Json(name = "listTabs")
    val list: ListDto?,
    @Json(name = "moduleHeader")
    val moduleHeader: ModuleHeaderDto?,
    @Json(name = "slider")
    val slider: SliderDto?
)
