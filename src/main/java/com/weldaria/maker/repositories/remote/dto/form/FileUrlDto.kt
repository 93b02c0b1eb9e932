package com.weldaria.maker.repositories.remote.dto.form

import com.squareup.moshi.Json

/**
 * The stored upload: the key it was sent under and the url it can be read from.
 */
data class FileUrlDto(
    @Json(name = "key") val key: String?,
    @Json(name = "url") val url: String?
)
