/*
 * Moshi model for a tag, with a nullable id and name read from same-named JSON keys.
 */
package com.weldaria.maker.repositories.remote.dto

import com.squareup.moshi.Json

data class TagDto(
    @Json(name = "id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
