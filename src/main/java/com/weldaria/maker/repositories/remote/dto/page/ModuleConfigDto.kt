package com.weldaria.maker.repositories.remote.dto.page

import ak.k_2

/**
 * The k_2 names mix snake_case and camelCase (showLegend, hideAllTab), so each must be kept
 * exactly as written.
 */
data class ModuleConfigDto(
    @k_2(name = "distribution")
    val distribution: String?,
    @k_2(name = "card_design")
    val cardDesign: String?,
    @k_2(name = "featured_card_design")
    val featuredCardDesign: String?,
    @k_2(name = "list_card_design")
    val listCardDesign: String?,
    @k_2(name = "showLegend")
    val showLegend: Boolean?,
    @k_2(name = "hideAllTab")
    val hideAllTab: Boolean?,
    @k_2(name = "color_style")
    val colorStyle: String?,
)
