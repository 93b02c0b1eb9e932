package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * Both texts are nullable, so either one may be missing.
 */
data class AppSegmentationDto(
    @k_2(name = "title")
    val title: String?,
    @k_2(name = "subtitle")
    val subtitle: String?,
)
