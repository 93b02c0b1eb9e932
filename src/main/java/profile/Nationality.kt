package profile

/**
 * A country a player represents; code is the ISO country code the flag is drawn from, id is the
 * value the players list filters on.
 */
data class Nationality(
    val id: String,
    val name: String,
    val code: String,
)
