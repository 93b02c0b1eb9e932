/*
 * Moshi decodes one game from JSON into this class, with season, competition, edition, group,
 * gameweek, venue, both teams and period each held as its own nested DTO. GamesDataInfoDto and
 * GamesInfoDto both hold lists of these items.
 */
package com.weldaria.maker.repositories.remote.dto.players.games

import com.squareup.moshi.Json
import com.weldaria.maker.repositories.remote.dto.players.VenueDto
import com.weldaria.maker.repositories.remote.dto.players.classification.teamseditions.GroupDto

/**
 * Every property is nullable and date and time stay raw Strings, so callers must handle missing
 * values and parse dates themselves.
 */
data class GamesItemDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "shortName") val shortName: String?,
    @Json(name = "slug") val slug: String?,
    @Json(name = "season") val season: SeasonDto?,
    @Json(name = "competition") val competition: CompetitionDto?,
    @Json(name = "edition") val edition: EditionDto?,
    @Json(name = "group") val group: GroupDto?,
    @Json(name = "gameweek") val gameweek: GameweekDto?,
    @Json(name = "venue") val venue: VenueDto?,
    @Json(name = "homeTeam") val homeTeam: TeamGamesDto?,
    @Json(name = "awayTeam") val awayTeam: TeamGamesDto?,
    @Json(name = "homeScore") val homeScore: Int?,
    @Json(name = "awayScore") val awayScore: Int?,
    @Json(name = "period") val period: PeriodDto?,
    @Json(name = "date") val date: String?,
    @Json(name = "time") val time: String?,
    @Json(name = "enabledLayout") val enabledLayout: Boolean?,
)
