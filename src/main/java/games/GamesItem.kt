package games

import app.classification.Gameweek
import app.data.model.TeamMatch
import app.squad.Venue
import app.teams.Group

/**
 * One game of a calendar or carousel. A missing score stays null (not played yet), and date and
 * time stay as the API sends them.
 */
data class GamesItem(
    val gameId: String,
    val name: String,
    val shortName: String,
    val slug: String,
    val competition: GamesCompetition,
    val group: Group,
    val gameweek: Gameweek,
    val venue: Venue,
    val homeTeam: TeamMatch,
    val awayTeam: TeamMatch,
    val homeScore: Int?,
    val awayScore: Int?,
    val status: GamesStatus,
    val date: String,
    val time: String,
    val enabledLayout: Boolean
)

/** The competition of a game with its season and edition ids, as the game routes need them. */
data class GamesCompetition(
    val id: String,
    val name: String,
    val source: String,
    val season: String,
    val edition: String
)

/** The period of a game: code is the period type the match-status tests read, name its label. */
data class GamesStatus(
    val id: String,
    val code: String,
    val name: String,
    val shortName: String
)
