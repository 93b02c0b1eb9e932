/*
 * Ties a team and a venue to one identifier; group is an empty string when it is not given.
 */
package app.squad

data class TeamEdition(
    val id: String,
    val team: Team,
    val venue: Venue,
    val group: String = "",
)
