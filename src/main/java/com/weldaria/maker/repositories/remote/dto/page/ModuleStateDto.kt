/*
 * Wraps the nullable empty-state block nested under a module's "state" key.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ModuleStateDto(
    @Json(name = "empty")
    val empty: ModuleEmptyStateDto?,
)
