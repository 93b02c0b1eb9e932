package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Every color is a nullable string, so each text element needs its own fallback.
 */
data class NewsDto(
    @k_2(name = "backgroundColor")
    val backgroundColor: String?,
    @k_2(name = "categoryColor")
    val categoryColor: String?,
    @k_2(name = "dateColor")
    val dateColor: String?,
    @k_2(name = "titleColor")
    val titleColor: String?,
    @k_2(name = "descriptionColor")
    val descriptionColor: String?
)
