/*
 * Builds a fixed sample classification row from the sibling mock builders plus set tallies.
 */
package com.weldaria.maker.repositories.remote.dto.players.classification

import com.weldaria.maker.repositories.remote.dto.players.games.TeamGamesDtoMock
import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDtoMock

/**
 * The tallies agree: 14 won + 13 drawn + 11 lost = 38 played, 43 − 56 = −13 goal difference, and
 * 14 × 3 + 13 = 55 points.
 */
fun ClassificationItemDtoMock() = ClassificationItemDto(
    id = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    gameweek = GameweekDtoMock(),
    group = "354c48b0-712d-4c1b-abb3-73623203d5c4",
    qualify = QualifyDtoMock(),
    qualifyMethod = QualifyDtoMock(),
    caption = CaptionDtoMock(),
    team = TeamGamesDtoMock(),
    played = 38,
    points = 55,
    won = 14,
    drawn = 13,
    lost = 11,
    goalsFor = 43,
    goalsAgainst = 56,
    goalDifference = -13,
    position = 8,
    previousPosition = 6,
)
