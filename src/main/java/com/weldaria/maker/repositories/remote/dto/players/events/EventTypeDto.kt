/*
 * Moshi maps each JSON key to the property of the same name, and a key missing from the reply
 * leaves its property null.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json

data class EventTypeDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "type") val type: String?
)
