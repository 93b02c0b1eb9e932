package games

/** A page of games (e.g. the current gameweek); total is the API's count of all of them. */
data class GamesByCurrentWeek(
    val total: Int,
    val games: List<GamesItem>
)
