/*
 * Holds a team's descriptive data: names, address, venue, images, gender, streak strings, stats
 * and web and social links. Only shieldUrl, teamMaster and mainTeam are nullable, so code that
 * reads them must handle null. Data class equality compares all of the listed fields.
 */
package app.squad

import app.model.Image
import mapper.Gender
import stats.Stat

data class Team(
    val id: String,
    val name: String,
    val shortName: String,
    val nickname: String,
    val displayName: String,
    val street: String,
    val postalCode: String,
    val venue: Venue,
    val foundationDate: String,
    val shield: String,
    val slug: String,
    val shieldUrl: String?,
    val image: Image,
    val teamMaster: String?,
    val mainTeam: Boolean?,
    val gender: Gender,
    val headerImage: Image,
    val streakGame: List<String>,
    val stats: List<Stat>,
    val webPageUrl: String,
    val facebookUrl: String,
    val twitterUrl: String,
    val instagramUrl: String,
)
