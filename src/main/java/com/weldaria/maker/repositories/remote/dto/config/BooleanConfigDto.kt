package com.weldaria.maker.repositories.remote.dto.config

import ak.k_2

/**
 * The active field is the only non-nullable field among these config DTOs.
 */
data class BooleanConfigDto(
    @k_2(name = "active")
    val active: Boolean,
)
