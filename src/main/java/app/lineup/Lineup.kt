package app.lineup

/**
 * The line-ups of a match. Each side lists starters, substitutes and staff; staff (coaches) carry
 * shirt number 0.
 */
data class Lineup(
    val home: List<LineupEntry>,
    val away: List<LineupEntry>,
)

data class LineupEntry(
    val number: Int,
    val isStarter: Boolean,
    val player: LineupPlayer,
)

/** image is the picture's URL, empty when the player has none. */
data class LineupPlayer(
    val id: String,
    val name: String,
    val nickname: String,
    val image: String,
)
