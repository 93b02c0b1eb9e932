/*
 * Maps nullable network DTOs of matches, events and stats into domain models. Missing strings
 * become empty, missing numbers 0 and missing flags false. A missing team is replaced by NO_TEAM
 * before the shared map() call, so the domain types never get a null team. Event and stat lists
 * fall back to empty lists; only the scorer lists of a match stay null when absent.
 */
package mappers

import app.classification.Gameweek
import app.data.model.Broadcasters
import app.data.model.Match
import app.data.model.RefereeItem
import app.data.model.Referees
import app.player.PlayerInfo
import app.repositories.map
import app.role.Role
import app.squad.Venue
import app.teams.Group
import com.weldaria.maker.repositories.remote.dto.players.events.EventDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventTypeDto
import com.weldaria.maker.repositories.remote.dto.players.events.EventsMatchDto
import com.weldaria.maker.repositories.remote.dto.players.games.PeriodDto
import com.weldaria.maker.repositories.remote.dto.players.match.MatchDto
import com.weldaria.maker.repositories.remote.dto.players.match.TeamMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.AccumulatedStatsInfoDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsItemMatchDto
import com.weldaria.maker.repositories.remote.dto.players.stats.StatsMatchDto
import competition.Competition
import competition.Edition
import competition.MatchInfo
import competition.Season
import events.EventsData
import events.EventsMatch
import events.EventsType
import stats.AccumulatedStatItem
import stats.AccumulatedStatsInfo
import stats.StatsItemMatch
import stats.StatsMatch

/** The events of a match in the order the server lists them. */
fun EventsMatchDto.toEventsMatch(): EventsMatch =
    EventsMatch(total = total ?: 0, data = data.orEmpty().map { it.toEventsData() })

/**
 * Each nullable part is mapped field by field; an event without a related player gets a PlayerInfo
 * of two empty strings.
 */
fun EventDto.toEventsData(): EventsData = EventsData(
    id = id.orEmpty(),
    type = type.toEventsType(),
    qualificationType = qualificationType.toEventsType(),
    team = (team ?: NO_TEAM).map(),
    relatedPlayer = PlayerInfo(relatedPlayer?.id.orEmpty(), relatedPlayer?.name.orEmpty()),
    period = period.toMatchInfo(),
    minute = minute ?: 0,
    second = second ?: 0,
)

/**
 * The null check is on the receiver itself, so a missing type yields three empty strings rather
 * than null.
 */
private fun EventTypeDto?.toEventsType() = EventsType(this?.id.orEmpty(), this?.name.orEmpty(), this?.type.orEmpty())

/**
 * Periods get the same treatment: a null PeriodDto becomes a MatchInfo of four empty strings.
 */
private fun PeriodDto?.toMatchInfo() =
    MatchInfo(this?.id.orEmpty(), this?.name.orEmpty(), this?.shortName.orEmpty(), this?.type.orEmpty())

/**
 * All sixteen constructor arguments are null; it stands in wherever a team may be missing, so
 * map() always has a receiver.
 */
private val NO_TEAM = TeamMatchDto(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)

/**
 * A missing score becomes 0, so an absent score and a real 0 read the same; date and time stay
 * empty strings when absent.
 */
fun MatchDto.toMatch(): Match = Match(
    id = id.orEmpty(),
    slug = slug.orEmpty(),
    season = Season(season?.id.orEmpty(), season?.name.orEmpty()),
    competition = Competition(
        competition?.id.orEmpty(),
        competition?.name.orEmpty(),
        competition?.main ?: false,
        competition?.enabledLayout ?: false,
        competition?.source.orEmpty()
    ),
    edition = Edition(edition?.id.orEmpty(), edition?.name.orEmpty()),
    gameweek = Gameweek(gameweek?.id.orEmpty(), gameweek?.name.orEmpty(), gameweek?.shortName.orEmpty(), gameweek?.week ?: 0),
    group = Group(group?.id.orEmpty(), group?.name.orEmpty(), group?.letter.orEmpty()),
    venue = Venue(venue?.id.orEmpty(), venue?.name.orEmpty()),
    homeTeam = (homeTeam ?: NO_TEAM).map(),
    awayTeam = (awayTeam ?: NO_TEAM).map(),
    winnerTeam = (winnerTeam ?: NO_TEAM).map(),
    homeScore = homeScore ?: 0,
    awayScore = awayScore ?: 0,
    homeFormation = homeFormation.orEmpty(),
    awayFormation = awayFormation.orEmpty(),
    period = period.toMatchInfo(),
    enabledLayout = enabledLayout ?: false,
    date = date.orEmpty(),
    time = time.orEmpty(),
    referees = referees.orEmpty().map {
        // Each referee entry pairs the referee's id, name and nickname with the role, all
        // defaulting to empty strings.
        Referees(
            RefereeItem(it.referee?.id.orEmpty(), it.referee?.name.orEmpty(), it.referee?.nickname.orEmpty()),
            Role(it.role?.id.orEmpty(), it.role?.name.orEmpty())
        )
    },
    broadcasters = broadcasters.orEmpty().map { Broadcasters(it.id.orEmpty(), it.name.orEmpty()) },
    name = name.orEmpty(),
    shortName = shortName.orEmpty(),
    attendance = attendance.orEmpty(),
    homeScorers = homeScorers?.map { it.toEventsData() },
    awayScorers = awayScorers?.map { it.toEventsData() },
)

/**
 * Home and away player lists are mapped separately; a missing side becomes an empty list.
 */
fun StatsMatchDto.toStatsMatch(): StatsMatch = StatsMatch(
    homeTeam = homeTeam.orEmpty().map { it.toStatsItemMatch() },
    awayTeam = awayTeam.orEmpty().map { it.toStatsItemMatch() },
)

/**
 * Stats keep the untyped map from the DTO; null becomes an empty map.
 */
private fun StatsItemMatchDto.toStatsItemMatch() =
    StatsItemMatch(id.orEmpty(), PlayerInfo(player?.id.orEmpty(), player?.name.orEmpty()), stats ?: emptyMap<String, Any>())

/**
 * total is taken from the server as is, not counted from data, so it can differ from the size of
 * the mapped list.
 */
fun AccumulatedStatsInfoDto.toAccumulatedStatsInfo(): AccumulatedStatsInfo = AccumulatedStatsInfo(
    total = total ?: 0,
    data = data.orEmpty().map { AccumulatedStatItem(it.id.orEmpty(), (it.team ?: NO_TEAM).map(), it.stats ?: emptyMap<String, Any>()) }
)
