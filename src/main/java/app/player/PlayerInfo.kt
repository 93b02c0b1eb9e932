package app.player

/**
 * The player an event or a stat line refers to.
 */
data class PlayerInfo(
    val id: String,
    val name: String,
)
