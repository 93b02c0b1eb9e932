package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Every module is nullable, and the list module is annotated "listTabs" rather than "list".
 */
data class ModulesDto(
    @k_2(name = "form")
    val form: FormDto?,
    @k_2(name = "hero")
    val hero: HeroDto?,
    @k_2(name = "listTabs")
    val list: ListDto?,
    @k_2(name = "moduleHeader")
    val moduleHeader: ModuleHeaderDto?,
    @k_2(name = "slider")
    val slider: SliderDto?
)
