package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Every colour field is nullable, so each must be null-checked before use.
 */
data class HeaderNewsDto(
    @k_2(name = "categoryColor") val categoryColor: String?,
    @k_2(name = "dateColor") val dateColor: String?,
    @k_2(name = "descriptionColor") val descriptionColor: String?,
    @k_2(name = "tagBackgroundColor") val tagBackgroundColor: String?,
    @k_2(name = "tagColor") val tagColor: String?,
    @k_2(name = "titleColor") val titleColor: String?
)
