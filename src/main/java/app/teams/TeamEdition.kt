/*
 * Ties a team id and name to one Season, Competition and Group.
 */
package app.teams

import competition.Competition
import competition.Season

data class TeamEdition(
    val id: String,
    val name: String,
    val season: Season,
    val competition: Competition,
    val group: Group,
)
