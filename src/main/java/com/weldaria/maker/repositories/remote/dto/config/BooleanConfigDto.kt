/*
 * One-flag wrapper used by AppNavigationDto. Unlike the fields of the other DTOs here, active is a
 * non-nullable Boolean.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class BooleanConfigDto(
    @Json(name = "active")
    val active: Boolean,
)
