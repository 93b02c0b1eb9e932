package app.player

import app.squad.Player
import profile.BestFoot
import profile.Nationality

/**
 * A player's profile page: biography data, social links and the squad entries (players) that tie
 * them to their teams; the first entry gives shirt number, position and kind (player or staff).
 * Empty strings mean "not known" and hide the matching row.
 */
data class DetailPlayer(
    val name: String,
    val nickname: String?,
    val description: String,
    val birthDate: String,
    val birthPlace: String,
    val height: String,
    val weight: String,
    val debutYear: String,
    val international: Boolean,
    val nationality: Nationality,
    val bestFoot: BestFoot,
    val facebook: String?,
    val instagram: String?,
    val twitter: String?,
    val link: String?,
    val teamShield: String,
    val players: List<Player>,
)
