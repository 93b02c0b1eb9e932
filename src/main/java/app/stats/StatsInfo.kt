package app.stats

import app.classification.ClassificationItem

/**
 * A team's season stats (teams/{id}/statswidget): the standings table, the team's own stats and
 * the competition totals. The stats maps are untyped as the server sends them; read them by key.
 */
data class StatsInfo(
    val standings: List<ClassificationItem>,
    val teamStats: TeamStats,
    val competitionStats: Any?,
    val playerStats: List<PlayerStats> = emptyList(),
)

data class TeamStats(
    val id: String,
    val stats: Any?,
    /** Name of the competition the stats are from. */
    val competition: String = "",
) {
    /** The number under [key] in the stats map, 0 when the map or the key is missing. */
    fun getStatValue(key: String): Float = ((stats as? Map<*, *>)?.get(key) as? Number)?.toFloat() ?: 0f
}

/**
 * One player's season stats in a team's stats widget; stats is the server's key-to-number map.
 */
data class PlayerStats(
    val player: StatsWidgetPlayer,
    val stats: Any?,
)

/** The player a stats-widget line is about. */
data class StatsWidgetPlayer(
    val id: String,
    val name: String,
)
