// Stand-in for the club's backend, which is not served: the miscellaneous and master services (MsMiscellaneousApi, MsMasterApi).
package backend

import com.google.gson.JsonObject

private const val MISC = "makerapp/msmiscellaneous/api/app/v1"
private const val MASTER = "makerapp/msmaster/api/app/v1"

/** Items shown in a country: those with no country list, or whose list holds it. */
private fun List<JsonObject>.inCountry(country: String?) = filter { item ->
    val countries = item.getAsJsonArray("countries")?.map { it.asString } ?: return@filter true
    country?.uppercase() in countries
}

/** A menu entry with its page (summary of the pages collection) in place of the page id. */
private fun Store.menuEntry(entry: JsonObject): JsonObject = entry.deepCopy().apply {
    getAsJsonObject("element")?.let { element ->
        element.str("pageId")?.let { id ->
            list("pages").byId(id)?.let { page ->
                element.add("page", obj("id" to page.str("id"), "name" to page.str("name"), "type" to page.str("type"),
                    "subtype" to page.str("subtype"), "slug" to page.str("slug"), "url" to page.str("url")))
            }
            element.remove("pageId")
        }
    }
    add("children", objects("children").map { menuEntry(it) }.toJson())
}

fun Router.miscellaneousRoutes(store: Store) {
    get("$MISC/articles") { page(store.list("articles"), it.query) }
    get("$MISC/sponsors/{country}") { req ->
        ok(store.list("sponsorGroups").map { group ->
            group.deepCopy().apply { add("sponsors", objects("sponsors").inCountry(req["country"]).map { it.public() }.toJson()) }
        }.toJson())
    }
    get("$MISC/sponsors/{country}/splash-screen") { req ->
        val sponsors = store.list("sponsorGroups").flatMap { it.objects("sponsors") }.inCountry(req["country"])
        ok(obj("splash" to store.section("splash"),
            "sponsors" to sponsors.map { obj("id" to it.str("id"), "name" to it.str("name"), "url" to it.str("link"), "logo" to it.get("image")) }))
    }
    get("$MISC/fan-directory") { page(store.list("fanDirectory"), it.query) }
    get("$MISC/menu") { ok(store.list("menu").map { store.menuEntry(it) }.toJson()) }
}

fun Router.masterRoutes(store: Store) {
    get("$MASTER/iso-code") { ok(store.section("isoCode")) }
    // The stand-in serves one club: a subscription it does not know is answered with that club's product.
    get("$MASTER/products/{subscription}") { req ->
        val products = store.list("products")
        (products.byId(req["subscription"], "subscription") ?: products.firstOrNull())?.let { ok(it) } ?: notFound()
    }
}
