package com.weldaria.maker.repositories.remote.dto.players.games

import ak.k_2
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * All fields are nullable, including the nested objects. A null score is not the same as 0 and
 * must not be shown as a zero. Date and time stay as separate unparsed strings, so combining them
 * into one instant is up to the caller.
 */
data class GamesItemDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "shortName") val shortName: String?,
    @k_2(name = "slug") val slug: String?,
    @k_2(name = "season") val season: SeasonDto?,
    @k_2(name = "competition") val competition: CompetitionDto?,
    @k_2(name = "edition") val edition: EditionDto?,
    @k_2(name = "group") val group: GroupDto?,
    @k_2(name = "gameweek") val gameweek: GameweekDto?,
    @k_2(name = "venue") val venue: VenueDto?,
    @k_2(name = "homeTeam") val homeTeam: TeamGamesDto?,
    @k_2(name = "awayTeam") val awayTeam: TeamGamesDto?,
    @k_2(name = "homeScore") val homeScore: Int?,
    @k_2(name = "awayScore") val awayScore: Int?,
    @k_2(name = "period") val period: PeriodDto?,
    @k_2(name = "date") val date: String?,
    @k_2(name = "time") val time: String?,
    @k_2(name = "enabledLayout") val enabledLayout: Boolean?,
)
