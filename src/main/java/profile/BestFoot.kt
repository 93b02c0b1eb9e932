package profile

/**
 * The foot a player prefers; name is shown as is in the player's details.
 */
data class BestFoot(
    val id: String,
    val name: String,
)
