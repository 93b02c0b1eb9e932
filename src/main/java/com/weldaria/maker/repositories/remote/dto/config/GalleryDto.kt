package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * The annotated name for playColor is "play_color", unlike the camelCase names beside it, so keep
 * that string as written. Every field is nullable.
 */
data class GalleryDto(
    @k_2(name = "backgroundColor") val backgroundColor: String?,
    @k_2(name = "categoryColor") val categoryColor: String?,
    @k_2(name = "dateColor") val dateColor: String?,
    @k_2(name = "pillBackgroundColor") val pillBackgroundColor: String?,
    @k_2(name = "pillColor") val pillColor: String?,
    @k_2(name = "playBackgroundColor") val playBackgroundColor: String?,
    @k_2(name = "play_color") val playColor: String?,
    @k_2(name = "titleColor") val titleColor: String?
)
