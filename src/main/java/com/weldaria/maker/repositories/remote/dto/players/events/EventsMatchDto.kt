/*
 * Wraps a list of EventDto items in data, next to the server's total field.
 */
package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json

data class EventsMatchDto(
    @Json(name = "total") val total: Int?,
    @Json(name = "data") val data: List<EventDto>?
)
