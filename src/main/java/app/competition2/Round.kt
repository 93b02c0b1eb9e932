/*
 * Describes one competition round, with its identifiers, groups and gameweeks.
 */
package app.competition2

import app.classification.Gameweek
import app.teams.Group

data class Round(
    val id: String,
    val name: String,
    val type: String,
    val groups: List<Group>,
    val gameweeks: List<Gameweek>
)
