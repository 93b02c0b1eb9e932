package com.weldaria.maker.repositories.remote.dto.players.match

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventDto
import com.weldaria.maker.repositories.remote.dto.players.games.CompetitionDto
import com.weldaria.maker.repositories.remote.dto.players.games.EditionDto
import com.weldaria.maker.repositories.remote.dto.players.games.GameweekDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.games.SeasonDto

/**
 * A match with its teams, score and officials.
 */
data class MatchDto(
    @Json(name = "id") val id: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "homeTeam") val homeTeam: TeamMatchDto?,
    @Json(name = "awayTeam") val awayTeam: TeamMatchDto?,
    @Json(name = "winnerTeam") val winnerTeam: TeamMatchDto?,
    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?,
    @Json(name = "homeFormation") val homeFormation: String?,
    @Json(name = "awayFormation") val awayFormation: String?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "referees") val referees: List<RefereesDto>?,
    @Json(name = "broadcasters") val broadcasters: List<BroadcasterDto>?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "attendance") val attendance: String?,
    @Json(name = "homeScorers") val homeScorers: List<EventDto>?,
    @Json(name = "awayScorers") val awayScorers: List<EventDto>?
)
