package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * This holds both a "module" key and a "modules" key, typed as different DTOs.
 */
data class AppThemeOverridesDto(
    @k_2(name = "app")
    val app: AppDto?,
    @k_2(name = "cards")
    val cards: CardsDto?,
    @k_2(name = "layouts")
    val layouts: LayoutsDto?,
    @k_2(name = "module")
    val module: ModuleDto?,
    @k_2(name = "modules")
    val modules: ModulesDto?,
)
