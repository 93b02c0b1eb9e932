package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

/**
 * The @Json names mix snake_case and camelCase (showLegend, hideAllTab), so each must be kept
 * exactly as written.
 */
data class ModuleConfigDto(
    @Json(name = "distribution")
    val distribution: String?,
    @Json(name = "card_design")
    val cardDesign: String?,
    @Json(name = "featured_card_design")
    val featuredCardDesign: String?,
    @Json(name = "list_card_design")
    val listCardDesign: String?,
    @Json(name = "showLegend")
    val showLegend: Boolean?,
    @Json(name = "hideAllTab")
    val hideAllTab: Boolean?,
    @Json(name = "color_style")
    val colorStyle: String?,
)
