/*
 * Groups two nested module configs, each null when its JSON key is absent.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ModuleDto(
    @Json(name = "footballStandingsFull")
    val footballStandingsFull: FootballStandingsFullDto?,
    @Json(name = "form")
    val form: FormModuleDto?
)
