// Stand-in for the engagement SDK's server (com.melmetix, KtorNetworkApiClientImpl), which is not served: application config, profiles, widgets and their votes.
package backend

import com.google.gson.JsonObject

private const val P = "api/v1/"

/**
 * The SDK's HTTP API under the origin [StandInBackend] sets as melmetix.apiOrigin: an application's
 * configuration (its endpoint urls), the profile a token belongs to, and widgets (polls) whose options
 * are players of the data set and whose vote counts are counted from the votes posted.
 */
fun Router.melmetixRoutes(store: Store) {
    val profiles = store.list("melmetixProfiles")
    val votes = store.list("melmetixVotes")
    fun profileOf(req: Req): JsonObject? = req.token()?.let { token -> profiles.byId(token, "access_token") }

    fun widget(w: JsonObject): JsonObject {
        val url = "${store.baseUrl}${P}widgets/${w.str("kind")}/${w.str("id")}/"
        val counted = synchronized(votes) { votes.filter { it.str("widget_id") == w.str("id") }.groupingBy { it.str("option_id") }.eachCount() }
        val options = w.getAsJsonArray("options").map { it.asString }.map { playerId ->
            val player = store.list("players").byId(playerId)
            obj("id" to playerId, "description" to player?.str("name"), "image_url" to player?.getAsJsonObject("image")?.str("url"),
                "vote_count" to (counted[playerId] ?: 0), "vote_url" to "${url}options/$playerId/votes/")
        }
        return obj("id" to w.str("id"), "kind" to w.str("kind"), "url" to url, "question" to w.str("question"), "options" to options,
            "subscribe_channel" to "widget.${w.str("id")}", "created_at" to w.str("created_at"))
    }

    get("${P}applications/{clientId}") { req ->
        val app = store.list("melmetixApplications").byId(req["clientId"], "client_id") ?: return@get notFound("application ${req["clientId"]}")
        val base = store.baseUrl + P
        ok(obj("client_id" to app.str("client_id"), "name" to app.str("name"), "profile_url" to "${base}profile/",
            "widget_detail_url_template" to "${base}widgets/{kind}/{id}/"))
    }
    // A POST without a token creates a profile and answers its access token; a GET reads the token's profile.
    post("${P}profile") {
        val id = store.newId()
        val base = "${store.baseUrl}${P}profiles/$id/"
        val profile = obj("id" to id, "access_token" to "mt-" + store.newId(), "nickname" to "Fan ${id.take(6)}", "reported_count" to 0,
            "block_profile_url" to "${base}blocks/", "block_profile_list_template" to "${base}blocks/?blocked_profile_id={blocked_profile_id}",
            "blocked_profile_ids_url" to "${base}blocked-profile-ids/")
        created(store.save("melmetixProfiles", profile))
    }
    get("${P}profile") { req -> profileOf(req)?.let { ok(it) } ?: unauthorized() }
    get("${P}widgets/{kind}/{id}") { req ->
        store.list("melmetixWidgets").firstOrNull { it.str("id") == req["id"] && it.str("kind") == req["kind"] }
            ?.let { ok(widget(it)) } ?: notFound("widget ${req["kind"]} ${req["id"]}")
    }
    // One vote per profile and widget: a new vote replaces the profile's earlier one.
    post("${P}widgets/{kind}/{id}/options/{optionId}/votes") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val w = store.list("melmetixWidgets").firstOrNull { it.str("id") == req["id"] && it.str("kind") == req["kind"] }
            ?: return@post notFound("widget ${req["id"]}")
        val optionId = req.json().str("option_id") ?: req["optionId"]
        if (w.getAsJsonArray("options").none { it.asString == optionId }) return@post error(400, "invalid_option", "no option $optionId")
        val vote = obj("id" to store.newId(), "widget_id" to w.str("id"), "option_id" to optionId, "profile_id" to profile.str("id"))
        synchronized(votes) {
            votes.removeAll { it.str("widget_id") == w.str("id") && it.str("profile_id") == profile.str("id") }
            votes += vote
        }
        created(vote)
    }
}
