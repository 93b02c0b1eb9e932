package app.team

import app.model.Image

/**
 * A team as games and standings carry it. ownTeam marks the club's own team.
 */
data class TeamInfo(
    val id: String,
    val teamMaster: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val slug: String,
    val image: Image,
    val shield: String,
    val streakGame: List<String>,
    val ownTeam: Boolean,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String
)
