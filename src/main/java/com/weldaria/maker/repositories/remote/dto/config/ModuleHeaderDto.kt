/*
 * Nullable color strings for a module header's title and button, mapped by Moshi from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class ModuleHeaderDto(
    @Json(name = "buttonBackgroundColor")
    val buttonBackgroundColor: String?,
    @Json(name = "buttonColor")
    val buttonColor: String?,
    @Json(name = "titleColor")
    val titleColor: String?
)
