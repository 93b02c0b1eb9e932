/*
 * Maps one row of a classification table from JSON: its id, gameweek, group, qualification data,
 * caption and team, then the match and goal tallies with current and previous position. Every
 * field is nullable, so a row may lack any of these values.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.squareup.moshi.Json as JsonName
import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDto

/**
 * qualify and qualifyMethod share the QualifyDto type, and goalDifference is taken as sent rather
 * than computed from goalsFor and goalsAgainst.
 */
data class ClassificationItemDto(
    @JsonName(name = "id") val id: String?,
    @JsonName(name = "gameweek") val gameweek: GameweekDto?,
    @JsonName(name = "group") val group: String?,
    @JsonName(name = "qualify") val qualify: QualifyDto?,
    @JsonName(name = "qualifyMethod") val qualifyMethod: QualifyDto?,
    @JsonName(name = "caption") val caption: CaptionDto?,
    @JsonName(name = "team") val team: TeamGamesDto?,
    @JsonName(name = "played") val played: Int?,
    @JsonName(name = "points") val points: Int?,
    @JsonName(name = "won") val won: Int?,
    @JsonName(name = "drawn") val drawn: Int?,
    @JsonName(name = "lost") val lost: Int?,
    @JsonName(name = "goalsFor") val goalsFor: Int?,
    @JsonName(name = "goalsAgainst") val goalsAgainst: Int?,
    @JsonName(name = "goalDifference") val goalDifference: Int?,
    @JsonName(name = "position") val position: Int?,
    @JsonName(name = "previousPosition") val previousPosition: Int?,
)
