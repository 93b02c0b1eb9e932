package com.weldaria.maker.repositories.remote.dto.teams.competition

import ak.k_2

import com.weldaria.maker.repositories.remote.dto.players.classification.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

/**
 * Every part of the skeleton may be null. currentGameweek is its own GameweekDto, held apart from
 * the gameweeks nested in rounds.
 */
data class CompetitionSkeletonDto(
    @k_2(name = "season") val season: SeasonDto?,
    @k_2(name = "edition") val edition: EditionDto?,
    @k_2(name = "rounds") val rounds: List<RoundDto>?,
    @k_2(name = "currentGameweek") val currentGameweek: GameweekDto?
)
