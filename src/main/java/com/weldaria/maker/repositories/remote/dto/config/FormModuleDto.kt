/*
 * Holds a form module's background and title colors, both nullable, parsed by Moshi from config
 * JSON.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json as JsonName
data class FormModuleDto(
    @JsonName(name = "backgroundColor") val backgroundColor: String?,
    @JsonName(name = "titleColor") val titleColor: String?
)
