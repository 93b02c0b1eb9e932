package app.teams

import app.competitions.Competition
import app.competitions.Season

/**
 * Each edition ties one team name to one season, competition and group.
 */
data class TeamEdition(
    val id: String,
    val name: String,
    val season: Season,
    val competition: Competition,
    val group: Group,
)
