// Stand-in for the club's backend, which is not served: the football service (MsFootballApi), computing scores, standings and stats from its games.
package backend

import com.google.gson.JsonObject

private val PREFIXES = listOf("makerapp/msfootball/api/app/", "makerapp/msmasterfootball/api/app/")
private const val PRE_MATCH = "PreMatch"
private const val FULL_TIME = "FullTime"

/** Views of the football data set in the shapes of the app's DTOs, and what is computed from the games. */
class Football(private val s: Store) {
    val teams get() = s.list("teams")
    val players get() = s.list("players")
    val games get() = s.list("games")

    fun team(id: String?): JsonObject? = teams.byId(id ?: "")?.public()?.apply { addProperty("ownTeam", get("mainTeam")?.asBoolean == true) }

    private fun named(list: String, id: String?) = s.list(list).byId(id ?: "")

    fun edition(id: String?) = s.list("editions").byId(id ?: "")
    fun currentEdition(competitionId: String) = s.list("competitions").byId(competitionId)?.str("currentEdition")?.let { edition(it) }
    fun gameweeks(edition: JsonObject) = edition.objects("rounds").flatMap { it.objects("gameweeks") }
    fun week(game: JsonObject): Int = edition(game.str("edition"))?.let { ed -> gameweeks(ed).byId(game.str("gameweek") ?: "")?.get("week")?.asInt } ?: 0

    fun lineupPlayer(id: String?): JsonObject? = players.byId(id ?: "")?.let { p ->
        obj("id" to p.str("id"), "playerMaster" to p.str("playerMaster"), "name" to p.str("name"), "nickname" to p.str("nickname"),
            "slug" to p.str("slug"), "shirtNumber" to p.get("shirtNumber"), "position" to named("positions", p.str("position")), "image" to p.get("image"))
    }

    /** A squad row (PlayerDto) with the player's stats in the games of the data set. */
    fun squadRow(p: JsonObject): JsonObject = obj("id" to p.str("id"), "player" to playerName(p), "shirtNumber" to p.get("shirtNumber"),
        "position" to named("positions", p.str("position")), "role" to p.get("role"), "image" to p.get("image"),
        "imageMainUrl" to p.getAsJsonObject("image")?.str("url"), "name" to p.str("name"), "nickname" to p.str("nickname"),
        "slug" to p.str("slug"), "teamShieldUrl" to teams.byId(p.str("team") ?: "")?.str("shieldUrl"),
        "nationality" to named("nationalities", p.str("nationality")), "team" to obj("id" to p.str("team")), "stats" to playerStats(p.str("id")!!, null))

    fun playerName(p: JsonObject) = obj("id" to p.str("id"), "name" to p.str("name"), "nickname" to p.str("nickname"), "image" to p.get("image"),
        "position" to named("positions", p.str("position")), "playerMaster" to p.str("playerMaster"), "preferredFoot" to p.get("preferredFoot"), "slug" to p.str("slug"))

    /** A game's lineups: none (null in the data) for a game still to be played. */
    fun lineups(g: JsonObject) = g.get("lineups")?.takeIf { it.isJsonObject }?.asJsonObject

    fun started(g: JsonObject) = g.str("status") != PRE_MATCH
    fun goals(g: JsonObject, team: String?) = g.objects("events").count { it.str("type") == "goal" && it.str("team") == team }

    fun event(g: JsonObject, e: JsonObject, i: Int) = obj("id" to "${g.str("id")}-e$i", "type" to named("eventTypes", e.str("type")),
        "team" to team(e.str("team")), "relatedPlayer" to lineupPlayer(e.str("player")), "period" to named("periods", e.str("period")),
        "minute" to e.get("minute"), "second" to 0)

    /** A game (MatchDto / GamesItemDto): the score is counted from its goal events, the winner from the score. */
    fun game(g: JsonObject): JsonObject {
        val home = g.str("home"); val away = g.str("away")
        val edition = edition(g.str("edition"))
        val competition = s.list("competitions").byId(edition?.str("competition") ?: "")?.deepCopy()?.apply { remove("currentEdition") }
        val hs = goals(g, home); val aws = goals(g, away)
        val events = g.objects("events").mapIndexed { i, e -> event(g, e, i) }
        val homeTeam = team(home); val awayTeam = team(away)
        return obj("id" to g.str("id"), "slug" to g.str("id"), "name" to "${homeTeam?.str("name")} - ${awayTeam?.str("name")}",
            "shortName" to "${homeTeam?.str("shortName")}-${awayTeam?.str("shortName")}", "season" to edition?.get("season"),
            "competition" to competition, "edition" to edition?.let { obj("id" to it.str("id"), "name" to it.str("name")) },
            "gameweek" to edition?.let { gameweeks(it).byId(g.str("gameweek") ?: "") }, "venue" to homeTeam?.get("venue"),
            "homeTeam" to homeTeam, "awayTeam" to awayTeam,
            "homeScore" to hs.takeIf { started(g) }, "awayScore" to aws.takeIf { started(g) },
            "winnerTeam" to (if (g.str("status") == FULL_TIME && hs != aws) team(if (hs > aws) home else away) else null),
            "homeFormation" to g.str("homeFormation"), "awayFormation" to g.str("awayFormation"),
            "period" to named("periods", g.str("status")), "enabledLayout" to true, "date" to g.str("date"), "time" to "${g.str("date")}T${g.str("time")}:00",
            "referees" to g.get("referees"), "broadcasters" to g.get("broadcasters"), "attendance" to g.str("attendance"),
            "homeScorers" to events.filterIndexed { i, _ -> g.objects("events")[i].let { it.str("type") == "goal" && it.str("team") == home } },
            "awayScorers" to events.filterIndexed { i, _ -> g.objects("events")[i].let { it.str("type") == "goal" && it.str("team") == away } })
    }

    /** A game in a list (GamesItemDto): its cards read the kick-off from the date; a match (MatchDto: detail, head-to-head, hero) carries the plain day. */
    fun listed(g: JsonObject) = game(g).apply { addProperty("date", "${g.str("date")}T${g.str("time")}:00") }

    fun teamGames(team: String) = games.filter { it.str("home") == team || it.str("away") == team }.sortedBy { it.str("date") + it.str("time") }

    /** "W", "D" or "L" for the team in a finished game. */
    fun result(g: JsonObject, team: String): String {
        val own = goals(g, team); val other = goals(g, if (g.str("home") == team) g.str("away") else g.str("home"))
        return if (own > other) "W" else if (own == other) "D" else "L"
    }

    /** The table of an edition after the given gameweek (all finished games when null): points, goal difference, goals for. */
    fun standings(editionId: String, upToWeek: Int? = null): List<JsonObject> {
        val edition = edition(editionId) ?: return emptyList()
        val played = games.filter { it.str("edition") == editionId && it.str("status") == FULL_TIME && (upToWeek == null || week(it) <= upToWeek) }
        val lastWeek = upToWeek ?: played.maxOfOrNull { week(it) } ?: 0
        fun rows(games: List<JsonObject>) = edition.getAsJsonArray("teams").map { it.asString }.map { id ->
            val own = games.filter { it.str("home") == id || it.str("away") == id }
            val results = own.map { result(it, id) }
            val gf = own.sumOf { goals(it, id) }
            val ga = own.sumOf { goals(it, if (it.str("home") == id) it.str("away") else it.str("home")) }
            val won = results.count { it == "W" }; val drawn = results.count { it == "D" }
            Triple(id, intArrayOf(own.size, won * 3 + drawn, won, drawn, results.count { it == "L" }, gf, ga, gf - ga),
                own.sortedBy { it.str("date") }.takeLast(5).map { result(it, id) })
        }.sortedWith(compareByDescending<Triple<String, IntArray, List<String>>> { it.second[1] }
            .thenByDescending { it.second[7] }.thenByDescending { it.second[5] }.thenBy { teams.byId(it.first)?.str("name") })
        val before = rows(played.filter { week(it) < lastWeek }).map { it.first }
        val gameweek = gameweeks(edition).firstOrNull { it.get("week")?.asInt == lastWeek }
        return rows(played).mapIndexed { i, (id, n, streak) ->
            val position = i + 1
            val zone = edition.objects("zones").firstOrNull { position >= it.get("from").asInt && position <= it.get("to").asInt }
            obj("id" to "$editionId-$id", "gameweek" to gameweek, "group" to null, "qualify" to zone?.get("qualify"), "qualifyMethod" to null,
                "caption" to zone?.getAsJsonObject("qualify")?.let { q -> obj("name" to q.str("name"), "color" to q.str("color"), "type" to q.str("type")) },
                "team" to team(id)?.apply { add("streakGame", streak.toJson()) },
                "played" to n[0], "points" to n[1], "won" to n[2], "drawn" to n[3], "lost" to n[4], "goalsFor" to n[5], "goalsAgainst" to n[6],
                "goalDifference" to n[7], "position" to position, "previousPosition" to (before.indexOf(id) + 1).takeIf { it > 0 })
        }
    }

    private fun add(into: MutableMap<String, Double>, key: String, value: Number) { into[key] = (into[key] ?: 0.0) + value.toDouble() }

    /** A player's stats over the started games (of one edition when given): appearances, goals and cards from the events, plus the recorded game stats. */
    fun playerStats(playerId: String, editionId: String?): Map<String, Double> {
        val stats = linkedMapOf("gamesPlayed" to 0.0, "goals" to 0.0, "yellowCards" to 0.0, "totalRedCards" to 0.0)
        games.filter { started(it) && (editionId == null || it.str("edition") == editionId) }.forEach { g ->
            val inLineup = lineups(g)?.let { l -> (l.objects("home") + l.objects("away")).any { it.str("player") == playerId } } == true
            if (inLineup) add(stats, "gamesPlayed", 1)
            g.objects("events").filter { it.str("player") == playerId }.forEach { e ->
                when (e.str("type")) { "goal" -> add(stats, "goals", 1); "yellowCard" -> add(stats, "yellowCards", 1); "redCard" -> add(stats, "totalRedCards", 1) }
            }
            g.getAsJsonObject("playerStats")?.getAsJsonObject(playerId)?.entrySet()?.forEach { (k, v) -> add(stats, k, v.asNumber) }
        }
        return stats
    }

    /** A team's stats over the finished games of an edition: results, goals for and against, and its players' stats summed. */
    fun teamStats(teamId: String, editionId: String): Map<String, Double> {
        val own = games.filter { it.str("edition") == editionId && it.str("status") == FULL_TIME && (it.str("home") == teamId || it.str("away") == teamId) }
        val stats = linkedMapOf("gamesPlayed" to own.size.toDouble())
        own.forEach { g ->
            val other = if (g.str("home") == teamId) g.str("away") else g.str("home")
            add(stats, when (result(g, teamId)) { "W" -> "won"; "D" -> "drawn"; else -> "lost" }, 1)
            add(stats, "goals", goals(g, teamId)); add(stats, "goalsConceded", goals(g, other))
            add(stats, if (g.str("home") == teamId) "homeGoals" else "awayGoals", goals(g, teamId))
        }
        players.filter { it.str("team") == teamId }.forEach { p ->
            playerStats(p.str("id")!!, editionId).forEach { (k, v) -> if (k !in listOf("gamesPlayed", "goals")) add(stats, k, v) }
        }
        return stats
    }

    /** The gameweek in play: that of a started, unfinished game, else the first with games still to play, else the last. */
    fun currentGameweek(edition: JsonObject): JsonObject? {
        val own = games.filter { it.str("edition") == edition.str("id") }
        val id = own.firstOrNull { started(it) && it.str("status") != FULL_TIME }?.str("gameweek")
            ?: own.filter { it.str("status") == PRE_MATCH }.minByOrNull { week(it) }?.str("gameweek")
            ?: own.maxByOrNull { week(it) }?.str("gameweek")
        return gameweeks(edition).byId(id ?: "")
    }
}

fun Router.footballRoutes(store: Store) {
    val f = Football(store)
    fun edition(req: Req, key: String = "id") = f.edition(req[key])
    for (p in PREFIXES) {
        get("${p}v1/teams") { page(f.teams.map { f.team(it.str("id"))!! }, it.query) }
        get("${p}v1/teams/{teamId}") { req -> f.team(req["teamId"])?.let { ok(it) } ?: notFound("team ${req["teamId"]}") }
        get("${p}v1/competitions/{id}/editions/current/teams") { req ->
            val ed = f.currentEdition(req["id"]) ?: return@get notFound("competition ${req["id"]}")
            page(ed.getAsJsonArray("teams").mapNotNull { f.team(it.asString) }, req.query, 100)
        }
        get("${p}v1/editions/{id}/teams") { req ->
            val ed = edition(req) ?: return@get notFound("edition ${req["id"]}")
            page(ed.getAsJsonArray("teams").mapNotNull { f.team(it.asString) }
                .map { obj("id" to "${req["id"]}-${it.str("id")}", "team" to it, "venue" to it.get("venue"), "group" to null) }, req.query)
        }
        get("${p}v1/editions/{id}/games") { req ->
            val games = f.games.filter { it.str("edition") == req["id"] }.sortedBy { it.str("date") + it.str("time") }.map { f.listed(it) }
            page(games, req.query, 100)
        }
        get("${p}v2/teams/{id}/games") { req -> page(f.teamGames(req["id"]).map { f.listed(it) }, req.query) }
        get("${p}v1/teams/{teamId}/squad") { req ->
            page(f.players.filter { it.str("team") == req["teamId"] }.sortedBy { it.get("shirtNumber").asInt }.map { f.squadRow(it) }, req.query, 100)
        }
        get("${p}v1/competitions/{competitionId}/editions/current/players") { req ->
            val ed = f.currentEdition(req["competitionId"]) ?: return@get notFound("competition ${req["competitionId"]}")
            val teams = ed.getAsJsonArray("teams").map { it.asString }
            competitionPlayers(f.players.filter { it.str("team") in teams }.sortedBy { it.str("name") }.map { f.squadRow(it) }, req.query)
        }
        get("${p}v1/players/{id}") { req ->
            val pl = f.players.byId(req["id"]) ?: return@get notFound("player ${req["id"]}")
            ok(obj("id" to pl.str("id"), "player" to f.playerName(pl), "shirtNumber" to pl.get("shirtNumber"), "role" to pl.get("role"),
                "nationality" to store.list("nationalities").byId(pl.str("nationality") ?: ""), "gender" to pl.get("gender"),
                "birthDate" to pl.str("birthDate"), "height" to pl.get("height"), "weight" to pl.get("weight")))
        }
        get("${p}v1/players/{id}/stats") { req ->
            val pl = f.players.byId(req["id"]) ?: return@get notFound("player ${req["id"]}")
            val editions = store.list("editions").filter { ed -> ed.getAsJsonArray("teams").any { it.asString == pl.str("team") } }
            page(editions.map { ed -> obj("id" to "${pl.str("id")}-${ed.str("id")}", "team" to f.team(pl.str("team")),
                "edition" to obj("id" to ed.str("id"), "name" to ed.str("name")), "stats" to f.playerStats(pl.str("id")!!, ed.str("id"))) }, req.query)
        }
        get("${p}v1/seasons/{seasonId}/competitions/{competitionId}/edition") { req ->
            store.list("editions").firstOrNull { it.str("competition") == req["competitionId"] && it.getAsJsonObject("season")?.str("id") == req["seasonId"] }
                ?.let { ok(obj("id" to it.str("id"))) } ?: notFound("edition")
        }
        get("${p}v1/editions/{id}/standings") { req ->
            edition(req) ?: return@get notFound("edition ${req["id"]}")
            // A gameweek filter asks for the table as it stood after that gameweek.
            val gw = (0..3).firstOrNull { req.query["filters[$it][field]"] == "gameweek" }?.let { req.query["filters[$it][value]"] }
            val week = gw?.let { id -> store.list("editions").flatMap { f.gameweeks(it) }.byId(id)?.get("week")?.asInt }
            val q = req.query.filterKeys { !it.startsWith("filters") } +
                (0..3).filter { req.query["filters[$it][field]"] == "team" }.flatMap { i -> listOf("filters[$i][field]" to "team", "filters[$i][value]" to req.query["filters[$i][value]"].orEmpty(), "filters[$i][operator]" to (req.query["filters[$i][operator]"] ?: "in")) }
            page(f.standings(req["id"], week), q, 100)
        }
        get("${p}v1/teams/{teamId}/competitions/{competitionId}/editions/current") { req ->
            val ed = f.currentEdition(req["competitionId"])?.takeIf { e -> e.getAsJsonArray("teams").any { it.asString == req["teamId"] } }
            ed?.let { ok(obj("id" to it.str("id"), "team" to f.team(req["teamId"]), "venue" to f.team(req["teamId"])?.get("venue"), "group" to null)) } ?: notFound("edition")
        }
        get("${p}v1/competitions/{competitionId}/editions/current") { req ->
            f.currentEdition(req["competitionId"])?.let { ok(obj("id" to it.str("id"), "team" to null, "venue" to null, "group" to null)) } ?: notFound("edition")
        }
        // Games of a team around now: previous (finished, latest first), current (in play) and next (to play).
        fun module(req: Req, competition: String?): Resp {
            val size = req.int("page[size]", 5)
            val own = f.teamGames(req["teamId"]).filter { g -> competition == null || f.edition(g.str("edition"))?.str("competition") == competition }
            return ok(obj("total" to own.size,
                "previous" to own.filter { it.str("status") == FULL_TIME }.reversed().take(size).map { f.listed(it) },
                "current" to own.filter { f.started(it) && it.str("status") != FULL_TIME }.map { f.listed(it) },
                "next" to own.filter { it.str("status") == PRE_MATCH }.take(size).map { f.listed(it) }))
        }
        get("${p}v1/teams/{teamId}/competitions/{competitionId}/games/module/{moduleType}") { req -> module(req, req["competitionId"]) }
        get("${p}v1/teams/{teamId}/games/module/{moduleType}") { req -> module(req, null) }
        get("${p}v1/teams/{teamId}/competitions/{competitionId}/games/previous") { req ->
            val played = f.teamGames(req["teamId"]).filter { it.str("status") == FULL_TIME && f.edition(it.str("edition"))?.str("competition") == req["competitionId"] }
            page(played.reversed().map { f.listed(it) }, req.query, 5)
        }
        get("${p}v1/teams/{teamId}/competitions/{competitionId}/games/current-gameweek") { req ->
            val ed = f.currentEdition(req["competitionId"]) ?: return@get notFound("competition ${req["competitionId"]}")
            val gw = f.currentGameweek(ed)?.str("id")
            page(f.games.filter { it.str("edition") == ed.str("id") && it.str("gameweek") == gw }.map { f.listed(it) }, req.query, 100)
        }
        get("${p}v1/competitions/{competitionId}/skeleton") { req ->
            val ed = f.currentEdition(req["competitionId"]) ?: return@get notFound("competition ${req["competitionId"]}")
            ok(obj("season" to ed.get("season"), "edition" to obj("id" to ed.str("id"), "name" to ed.str("name")),
                "rounds" to ed.get("rounds"), "currentGameweek" to f.currentGameweek(ed)))
        }
        get("${p}v1/editions/{id}/teams/stats") { req ->
            val ed = edition(req) ?: return@get notFound("edition ${req["id"]}")
            page(ed.getAsJsonArray("teams").map { it.asString }.map { t ->
                obj("id" to "${req["id"]}-$t", "team" to f.team(t), "stats" to f.teamStats(t, req["id"]))
            }, req.query, 100)
        }
        get("${p}v1/teams/{id}/statswidget") { req ->
            f.team(req["id"]) ?: return@get notFound("team ${req["id"]}")
            val ed = store.list("editions").firstOrNull { e -> e.getAsJsonArray("teams").any { it.asString == req["id"] } &&
                store.list("competitions").byId(e.str("competition") ?: "")?.get("main")?.asBoolean == true } ?: return@get notFound("edition")
            val edId = ed.str("id")!!
            val weeks = f.games.filter { it.str("edition") == edId && it.str("status") == FULL_TIME }.map { f.week(it) }.distinct().sorted()
            val squad = f.players.filter { it.str("team") == req["id"] }
            val teamIds = ed.getAsJsonArray("teams").map { it.asString }
            ok(obj("standings" to f.standings(edId),
                "evolutionStandings" to weeks.map { w -> f.standings(edId, w).first { it.getAsJsonObject("team").str("id") == req["id"] }
                    .let { row -> obj("gameweek" to row.get("gameweek"), "position" to row.get("position"), "points" to row.get("points")) } },
                "teamStats" to obj("id" to "$edId-${req["id"]}", "competition" to store.list("competitions").byId(ed.str("competition")!!), "stats" to f.teamStats(req["id"], edId)),
                "playerStats" to squad.map { obj("player" to f.lineupPlayer(it.str("id")), "stats" to f.playerStats(it.str("id")!!, edId)) },
                "competitionStats" to teamIds.map { f.teamStats(it, edId) }.let { all ->
                    all.flatMap { it.keys }.distinct().associateWith { k -> all.sumOf { it[k] ?: 0.0 } } }))
        }
        get("${p}v1/games/{id}") { req -> f.games.byId(req["id"])?.let { ok(f.game(it)) } ?: notFound("game ${req["id"]}") }
        get("${p}v1/games/{id}/lineups") { req ->
            val g = f.games.byId(req["id"]) ?: return@get notFound("game ${req["id"]}")
            fun side(key: String) = f.lineups(g)?.objects(key).orEmpty().map { l ->
                val pl = f.lineupPlayer(l.str("player"))
                obj("id" to "${req["id"]}-${l.str("player")}", "player" to pl, "shirtNumber" to pl?.get("shirtNumber"), "position" to pl?.get("position"),
                    "captain" to l.get("captain"), "starter" to l.get("starter"))
            }.sortedBy { it.get("shirtNumber")?.asInt ?: 0 }
            ok(obj("homeTeam" to side("home"), "awayTeam" to side("away")))
        }
        get("${p}v1/games/{id}/events") { req ->
            val g = f.games.byId(req["id"]) ?: return@get notFound("game ${req["id"]}")
            page(g.objects("events").mapIndexed { i, e -> f.event(g, e, i) }, req.query, 100)
        }
        get("${p}v1/games/{id}/comments") { req ->
            val g = f.games.byId(req["id"]) ?: return@get notFound("game ${req["id"]}")
            page(g.objects("comments").mapIndexed { i, c -> obj("id" to "${req["id"]}-c$i", "minute" to c.get("minute"), "second" to 0,
                "period" to store.list("periods").byId(if ((c.get("minute")?.asInt ?: 0) > 45) "SecondHalf" else "FirstHalf"),
                "type" to c.str("type"), "content" to c.str("content")) }.reversed(), req.query, 100)
        }
        get("${p}v1/games/{id}/stats") { req ->
            val g = f.games.byId(req["id"]) ?: return@get notFound("game ${req["id"]}")
            fun side(key: String) = f.lineups(g)?.objects(key).orEmpty().map { l ->
                val id = l.str("player")!!
                val events = g.objects("events").filter { it.str("player") == id }
                val stats = linkedMapOf<String, Any>("goals" to events.count { it.str("type") == "goal" },
                    "yellowCards" to events.count { it.str("type") == "yellowCard" }, "totalRedCards" to events.count { it.str("type") == "redCard" })
                g.getAsJsonObject("playerStats")?.getAsJsonObject(id)?.entrySet()?.forEach { (k, v) -> stats[k] = v.asNumber }
                obj("id" to "${req["id"]}-$id", "player" to f.lineupPlayer(id), "stats" to stats)
            }
            ok(obj("homeTeam" to side("home").let { if (it.isEmpty()) it else listOf(f.teamMatchRow(store, g, "home")) + it },
                "awayTeam" to side("away").let { if (it.isEmpty()) it else listOf(f.teamMatchRow(store, g, "away")) + it }))
        }
        get("${p}v1/games/h2h/{teamAId}/{teamBId}") { req ->
            val a = req["teamAId"]; val b = req["teamBId"]
            val met = f.games.filter { it.str("status") == FULL_TIME && setOf(it.str("home"), it.str("away")) == setOf(a, b) }.sortedByDescending { it.str("date") }
            fun count(team: String, r: String, home: Boolean? = null) = met.count { (home == null || (it.str("home") == team) == home) && f.result(it, team) == r }
            ok(obj("playedGames" to met.size, "homeGamesWon" to listOf(count(a, "W", true), count(b, "W", true)),
                "awayGamesWon" to listOf(count(a, "W", false), count(b, "W", false)), "wonGames" to listOf(count(a, "W"), count(b, "W")),
                "lostGames" to listOf(count(a, "L"), count(b, "L")), "drawnGames" to listOf(count(a, "D"), count(b, "D")),
                "lastGames" to met.take(5).map { f.game(it) }))
        }
        get("${p}v1/nationalities") { page(store.list("nationalities"), it.query, 100) }
        get("${p}v1/positions") { page(store.list("positions"), it.query, 100) }
    }
    get("makerapp/msfootball/api/app/v1/man-of-the-match") { req ->
        page(store.list("manOfTheMatch").map { m ->
            obj("gameId" to m.str("gameId"), "widgetId" to m.str("widgetId"), "winnerPlayer" to f.players.byId(m.str("player") ?: "")?.let { f.playerName(it) })
        }, req.query, 100)
    }
    get("makerapp/msfootball/api/app/v1/games/{id}/source") { req ->
        val g = f.games.byId(req["id"]) ?: return@get notFound("game ${req["id"]}")
        val competition = store.list("competitions").byId(f.edition(g.str("edition"))?.str("competition") ?: "")
        ok(obj("id" to g.str("id"), "source" to competition?.str("source")))
    }
}

/**
 * The competition players' list with the filters its screen sends besides team and position: a name or
 * nickname holding the text (nameOrNicknameLike) and a first or second nationality (nationalityOrSecondNationality).
 */
private fun competitionPlayers(rows: List<JsonObject>, q: Map<String, String>): Resp {
    var list = rows
    val own = (0..3).filter { q["filters[$it][field]"] in listOf("nameOrNicknameLike", "nationalityOrSecondNationality") }
    for (i in own) {
        val value = q["filters[$i][value]"] ?: continue
        list = if (q["filters[$i][field]"] == "nameOrNicknameLike")
            list.filter { p -> listOf("name", "nickname").any { p.str(it)?.contains(value, ignoreCase = true) == true } }
        else list.filter { p -> listOf("nationality", "secondNationality").any { n -> p.get(n)?.takeIf { it.isJsonObject }?.asJsonObject?.str("id") == value } }
    }
    return page(list, q.filterKeys { k -> own.none { k.startsWith("filters[$it]") } }, 10)
}
