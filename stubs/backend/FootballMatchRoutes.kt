// Stand-in for the club's backend, which is not served: the match centre's team rows of the football service (MsFootballApi).
package backend

import com.google.gson.JsonObject

/**
 * A side's row of a game's stats, in the first place of its list where the match centre reads it:
 * goals and cards counted from the game's events, the rest as recorded for the game (matchTeamStats).
 */
fun Football.teamMatchRow(store: Store, g: JsonObject, side: String): JsonObject {
    val team = g.str(side)
    fun count(type: String) = g.objects("events").count { it.str("team") == team && it.str("type") == type }
    val stats = linkedMapOf<String, Any>("goals" to goals(g, team), "totalYelCard" to count("yellowCard"), "totalRedCard" to count("redCard"))
    store.list("matchTeamStats").firstOrNull { it.str("game") == g.str("id") && it.str("team") == team }
        ?.getAsJsonObject("stats")?.entrySet()?.forEach { (k, v) -> stats[k] = v.asNumber }
    return obj("id" to "${g.str("id")}-$team", "player" to null, "stats" to stats)
}
