/*
 * One team's row in a standings table, with results, goals, current and previous position, and
 * qualification captions, all nullable.
 */
package com.weldaria.maker.repositories.remote.dto.garroza

import com.weldaria.maker.repositories.remote.dto.players.classification.CaptionDto
import com.weldaria.maker.repositories.remote.dto.players.classification.QualifyDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto

data class StandingsDto(
    val id: String?,
    val group: String?,
    val team: TeamMatchDto?,
    val played: Int?,
    val points: Int?,
    val won: Int?,
    val drawn: Int?,
    val lost: Int?,
    val goalsFor: Int?,
    val goalsAgainst: Int?,
    val goalDifference: Int?,
    val position: Int?,
    val previousPosition: Int?,
    val qualify: QualifyDto?,
    val qualifyMethod: QualifyDto?,
    val caption: CaptionDto?
)
