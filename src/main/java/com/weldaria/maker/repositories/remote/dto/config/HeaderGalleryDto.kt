package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * The same fields as HeaderNewsDto, plus pillBackgroundColor and pillColor. Every field is
 * nullable, so callers must handle null.
 */
data class HeaderGalleryDto(
    @k_2(name = "categoryColor") val categoryColor: String?,
    @k_2(name = "dateColor") val dateColor: String?,
    @k_2(name = "descriptionColor") val descriptionColor: String?,
    @k_2(name = "pillBackgroundColor") val pillBackgroundColor: String?,
    @k_2(name = "pillColor") val pillColor: String?,
    @k_2(name = "tagBackgroundColor") val tagBackgroundColor: String?,
    @k_2(name = "tagColor") val tagColor: String?,
    @k_2(name = "titleColor") val titleColor: String?
)
