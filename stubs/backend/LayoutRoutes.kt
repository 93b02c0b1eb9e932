// Stand-in for the club's backend, which is not served: the layout service (MsLayoutApi).
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val LAYOUT = "makerapp/msLayout/api/app/v1"

/** The keys of the data set that the club's CMS keeps to itself. */
private val PRIVATE = listOf("password", "previewHash", "layoutType", "required", "countries")

fun JsonObject.public(): JsonObject = deepCopy().apply { PRIVATE.forEach { remove(it) } }

private fun Store.page(id: String): JsonObject? = list("pages").run { byId(id) ?: byId(id, "slug") }

private fun JsonObject.isRestricted() = getAsJsonObject("accessControl")?.str("status") == "restricted"

/** A restricted page is answered without its modules until its password is given. */
private fun JsonObject.shown(unlocked: Boolean): JsonObject =
    public().apply { if (isRestricted() && !unlocked) add("grids", JsonArray()) }

fun Router.layoutRoutes(store: Store) {
    get("$LAYOUT/layouts/by-type/{type}") { req ->
        page(store.list("layouts").filter { it.str("layoutType") == req["type"] }.map { it.public() }, req.query, 100)
    }
    get("$LAYOUT/pages/{id}") { req -> store.page(req["id"])?.let { ok(it.shown(false)) } ?: notFound("page ${req["id"]}") }
    get("$LAYOUT/pages/{id}/preview/{hash}") { req ->
        val page = store.page(req["id"]) ?: return@get notFound("page ${req["id"]}")
        if (page.str("previewHash") != req["hash"]) error(403, "invalid_preview_hash") else ok(page.shown(true))
    }
    post("$LAYOUT/pages/{id}/restricted") { req ->
        val page = store.page(req["id"]) ?: return@post notFound("page ${req["id"]}")
        if (page.isRestricted() && req.json().str("accessControlPassword") != page.str("password")) error(403, "wrong_password")
        else ok(page.shown(true))
    }
    get("$LAYOUT/banners/{id}/country/{country}") { req ->
        val banner = store.list("banners").byId(req["id"]) ?: return@get notFound("banner ${req["id"]}")
        val countries = banner.getAsJsonArray("countries")?.map { it.asString }
        if (countries != null && req["country"].uppercase() !in countries) notFound("banner ${req["id"]} in ${req["country"]}")
        else ok(banner.public())
    }
    post("$LAYOUT/forms/{id}/form-responses") { req ->
        val form = store.list("forms").byId(req["id"]) ?: return@post notFound("form ${req["id"]}")
        val answers = req.json().getAsJsonObject("answers") ?: JsonObject()
        val missing = form.getAsJsonArray("required")?.map { it.asString }
            ?.filter { answers.get(it)?.toString()?.trim('"').isNullOrBlank() }.orEmpty()
        if (missing.isNotEmpty()) {
            return@post Resp(422, obj("code" to "invalid_form", "message" to "required fields missing",
                "violations" to missing.map { obj("propertyPath" to it, "message" to "required") }))
        }
        val id = store.newId()
        store.save("formResponses", obj("id" to id, "form" to req["id"], "answers" to answers, "extra" to req.json().get("extra"),
            "recaptcha" to req.json().str("recaptcha")))
        created(obj("id" to id, "code" to "created", "message" to (form.str("successMessage") ?: "sent")))
    }
    // The responses a form has received, as the club's CMS lists them (newest last).
    get("$LAYOUT/forms/{id}/form-responses") { req ->
        page(store.list("formResponses").filter { it.str("form") == req["id"] }, req.query, 100)
    }
}
