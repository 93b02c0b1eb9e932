// Stand-in for the club's backend, which is not served: the content and assets services (MsContentApi, MsAssetsApi).
package backend

import com.google.gson.JsonObject

private const val CONTENT = "makerapp/mscontent/api/app/v1"
private const val ASSETS = "makerapp/msassets/api/app/v1"
private val REACTIONS = listOf("celebration", "surprise", "champions", "sad")

/** Looks an item up by id or slug. */
fun List<JsonObject>.find(id: String): JsonObject? = byId(id) ?: byId(id, "slug")

/** Counts of each reaction to a news item, from the reactions users gave. */
private fun Store.reactionCounts(newsId: String): JsonObject {
    val given = list("reactions").filter { it.str("news") == newsId }
    return JsonObject().apply { REACTIONS.forEach { r -> addProperty(r, given.count { it.str("reaction") == r }) } }
}

/** One user's reaction to a news item replaces the one they gave before. */
private fun Store.react(newsId: String, userId: String?, reaction: String?): Resp {
    if (userId.isNullOrBlank() || reaction !in REACTIONS) return error(400, "invalid_reaction")
    list("news").find(newsId) ?: return notFound("news $newsId")
    save("reactions", obj("id" to "$newsId/$userId", "news" to newsId, "user" to userId, "reaction" to reaction))
    return ok(reactionCounts(newsId))
}

private fun Store.userReaction(newsId: String, userId: String) =
    ok(obj("reaction" to list("reactions").byId("$newsId/$userId")?.str("reaction")))

/** Search answers, per type, the items whose text holds the query (filters "query" and "type"). */
private fun Store.search(q: Map<String, String>): JsonObject {
    val filters = q.keys.mapNotNull { Regex("filters\\[(\\d+)]\\[field]").matchEntire(it)?.groupValues?.get(1) }
        .associate { q.getValue("filters[$it][field]") to q["filters[$it][value]"].orEmpty() }
    val text = filters["query"].orEmpty()
    val type = filters["type"]
    val paging = q.filterKeys { it.startsWith("page[") }
    return JsonObject().apply {
        for ((key, collection) in listOf("news" to "news", "videos" to "videos", "galleries" to "galleries", "players" to "players")) {
            if (type != null && type != key) continue
            val hits = list(collection).filter { item ->
                listOf("title", "excerpt", "name", "nickname", "description").any { item.str(it)?.contains(text, true) == true }
            }
            // Search results name their categories and tags by slug / name only.
            val shown = hits.map { hit ->
                hit.deepCopy().apply {
                    getAsJsonArray("categories")?.let { add("categories", it.mapNotNull { c -> c.asJsonObject.str("slug") }.toJson()) }
                    getAsJsonArray("tags")?.let { add("tags", it.mapNotNull { t -> t.asJsonObject.str("name") }.toJson()) }
                }
            }
            add(key, JsonObject().listing(shown, paging, 10))
        }
    }
}

fun Router.contentRoutes(store: Store) {
    get("$CONTENT/news") { page(store.list("news"), it.query) }
    get("$CONTENT/news/{id}") { req -> store.list("news").find(req["id"])?.let { ok(it) } ?: notFound("news ${req["id"]}") }
    get("$CONTENT/news/reactions/{id}") { req -> ok(obj("id" to req["id"], "reactions" to store.reactionCounts(req["id"]))) }
    post("$CONTENT/news/reactions/{id}") { req -> req.json().let { store.react(req["id"], it.str("userId"), it.str("reaction")) } }
    get("$CONTENT/news/reactions/{id}/user/{userId}") { req -> store.userReaction(req["id"], req["userId"]) }
    get("$CONTENT/secured/news/reactions/{id}/user") { req ->
        store.accountOf(req.token())?.let { store.userReaction(req["id"], it) } ?: unauthorized()
    }
    post("$CONTENT/secured/news/reactions/{id}") { req ->
        store.accountOf(req.token())?.let { store.react(req["id"], it, req.json().str("reaction")) } ?: unauthorized()
    }
    get("$CONTENT/magazines") { page(store.list("magazines"), it.query) }
    get("$CONTENT/magazines/all-categories") { ok(store.list("magazineCategories").toJson()) }
    get("$CONTENT/videos") { page(store.list("videos"), it.query) }
    get("$CONTENT/videos/{id}") { req -> store.list("videos").find(req["id"])?.let { ok(it) } ?: notFound("video ${req["id"]}") }
    get("$CONTENT/search") { req -> ok(store.search(req.query)) }

    get("$ASSETS/galleries") { page(store.list("galleries"), it.query) }
    get("$ASSETS/galleries/{id}") { req -> store.list("galleries").find(req["id"])?.let { ok(it) } ?: notFound("gallery ${req["id"]}") }
    get("$ASSETS/latest-galleries") { req -> page(store.list("galleries").sortedByDescending { it.str("publishedAt") }, req.query, 5) }
    post("$ASSETS/upload-attachment-file") { req ->
        val key = store.newId()
        store.save("attachments", obj("id" to key, "size" to req.body.length))
        ok(obj("key" to key, "url" to "${store.baseUrl}attachments/$key"))
    }
}
