package competition

/**
 * The period a game is in. type is the status code ("PreMatch", "FirstHalf", ..., "FullTime")
 * that decides whether a game shows as preview, live or played.
 */
data class MatchInfo(
    val id: String,
    val name: String,
    val shortName: String,
    val type: String,
)
