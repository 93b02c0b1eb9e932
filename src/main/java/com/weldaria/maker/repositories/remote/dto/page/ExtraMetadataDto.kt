/*
 * Holds a page's extra metadata: one nullable gender string from JSON.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json

data class ExtraMetadataDto(
    @Json(name = "gender") val gender: String?
)
