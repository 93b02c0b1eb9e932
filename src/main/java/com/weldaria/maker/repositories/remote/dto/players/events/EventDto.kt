package com.weldaria.maker.repositories.remote.dto.players.events

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.lineups.LineupPlayerDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

/**
 * One event of a match (goal, card, substitution...).
 */
data class EventDto(
    @Json(name = "id") val id: String?,
    @Json(name = "type") val type: EventTypeDto?,
    @Json(name = "qualificationType") val qualificationType: EventTypeDto?,
    @Json(name = "team") val team: TeamMatchDto?,
    @Json(name = "relatedPlayer") val relatedPlayer: LineupPlayerDto?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "minute") val minute: Int?,
    @Json(name = "second") val second: Int?
)
