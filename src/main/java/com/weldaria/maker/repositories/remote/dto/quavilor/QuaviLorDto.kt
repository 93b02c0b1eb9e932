package com.weldaria.maker.repositories.remote.dto.quavilor

import com.squareup.moshi.Json

/**
 * The man-of-the-match vote of one game.
 */
data class QuaviLorDto(
    @Json(name = "gameId") val gameId: String?,
    @Json(name = "widgetId") val widgetId: String?,
    @Json(name = "winnerPlayer") val winnerPlayer: QuaviLorPlayerDto?
)
