/*
 * Groups the theme override sections app, cards, layouts, module and modules, each nullable.
 * "module" and "modules" are separate JSON keys mapped to different types.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class AppThemeOverridesDto(
    @Json(name = "app")
    val app: AppDto?,
    @Json(name = "cards")
    val cards: CardsDto?,
    @Json(name = "layouts")
    val layouts: LayoutsDto?,
    @Json(name = "module")
    val module: ModuleDto?,
    @Json(name = "modules")
    val modules: ModulesDto?,
)
