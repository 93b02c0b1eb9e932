// Stand-in for the club's backend, which is not served: the tagging service (MsStagingApi).
package backend

import com.google.gson.JsonObject

private const val STAGING = "makerapp/mstagging/api/app/v1"

/** The collection a metadata targetEntity names. */
private val ENTITIES = mapOf("news" to "news", "video" to "videos", "gallery" to "galleries")

/** Content sharing the metadata's target (a player, a team ...), newest first, the metadata's own entity left out. */
private fun Store.related(metadata: JsonObject): List<JsonObject> =
    list("metadata").filter { it.str("target") == metadata.str("target") && it.str("id") != metadata.str("id") }
        .mapNotNull { m ->
            val item = ENTITIES[m.str("targetEntity")]?.let { list(it).byId(m.str("targetEntityId") ?: "") } ?: return@mapNotNull null
            obj("id" to item.str("id"), "targetEntity" to m.str("targetEntity"), "publishedAt" to item.str("publishedAt"), "data" to item)
        }
        .sortedByDescending { it.str("publishedAt") }

fun Router.stagingRoutes(store: Store) {
    get("$STAGING/categories") { page(store.list("categories"), it.query, 100) }
    get("$STAGING/metadata") { page(store.list("metadata"), it.query, 100) }
    get("$STAGING/metadata/{metadataId}/related-content") { req ->
        store.list("metadata").byId(req["metadataId"])?.let { page(store.related(it), req.query) } ?: notFound("metadata ${req["metadataId"]}")
    }
    val football = Football(store)
    get("$STAGING/hero") { req ->
        // Each hero entry points at an item of the data set ({target, ref}); it is answered with that item as data.
        val items = store.list("hero").mapNotNull { entry ->
            val data = when (val target = entry.str("target")) {
                "cta" -> entry.getAsJsonObject("data")
                "football_game" -> football.games.byId(entry.str("ref") ?: "")?.let { football.game(it) }
                else -> ENTITIES[target]?.let { store.list(it).byId(entry.str("ref") ?: "") }
            } ?: return@mapNotNull null
            obj("target" to entry.str("target"), "data" to data)
        }
        page(items, req.query)
    }
}
