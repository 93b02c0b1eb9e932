// Stand-in for the club's backend, which is not served: what the app's start and shell call beyond the other routes files.
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

private const val MISC = "makerapp/msmiscellaneous/api/app/v1"

/** A copy of this element whose names and titles found in [texts] read in that language. */
private fun JsonElement.translated(texts: JsonObject): JsonElement = when {
    isJsonArray -> asJsonArray.map { it.translated(texts) }.toJson()
    isJsonObject -> JsonObject().also { out ->
        asJsonObject.entrySet().forEach { (k, v) ->
            val text = if (k in TRANSLATED && v.isJsonPrimitive) texts.str(v.asString) else null
            out.add(k, text?.let { JsonPrimitive(it) } ?: v.translated(texts))
        }
    }
    else -> this
}

private val TRANSLATED = setOf("name", "title")

fun Router.shellRoutes(store: Store) {
    // The service answers in the language the app asks for (Content-Language), where the club has
    // translated a text; other texts stay in the club's main language.
    answerFilters += { req, resp ->
        val texts = req.header("Content-Language")?.let { lang -> store.list("translations").firstOrNull { it.str("locale") == lang } }
            ?.getAsJsonObject("texts")
        if (texts == null || resp.body == null) resp else Resp(resp.status, resp.body.translated(texts), resp.text, resp.headers)
    }
    // The splash is asked for before the device's country is known (an empty country segment):
    // the splash with the sponsors shown in every country.
    get("$MISC/sponsors//splash-screen") {
        val sponsors = store.list("sponsorGroups").flatMap { it.objects("sponsors") }.filter { it.getAsJsonArray("countries") == null }
        ok(obj("splash" to store.section("splash"),
            "sponsors" to sponsors.map { obj("id" to it.str("id"), "name" to it.str("name"), "url" to it.str("link"), "logo" to it.get("image")) }))
    }
}
