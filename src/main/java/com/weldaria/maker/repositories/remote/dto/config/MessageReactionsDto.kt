/*
 * Nullable title and subtitle text, read from configuration JSON by Moshi.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

data class MessageReactionsDto(
    @Json(name = "title")
    val title: String?,
    @Json(name = "subtitle")
    val subtitle: String?
)
