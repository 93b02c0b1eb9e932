// Stand-in for the club's backend, which is not served: the settings service (MsSettingsApi).
package backend

import com.google.gson.JsonObject

private const val SETTINGS = "makerapp/mssettings/api/app/v1"

/** Notification flags of a user: what was saved for the id, else every notification off. */
private fun Store.flags(userId: String): JsonObject =
    list("userNotifications").byId(userId)?.getAsJsonObject("notifications")
        ?: JsonObject().apply {
            fun walk(items: List<JsonObject>) {
                items.forEach { n -> n.str("id")?.let { addProperty(it, false) }; walk(n.objects("notifications")) }
            }
            walk(list("notifications"))
        }

private fun Store.saveFlags(userId: String, flags: JsonObject): JsonObject =
    flags(userId).deepCopy().apply { flags.entrySet().forEach { (k, v) -> add(k, v) } }
        .also { save("userNotifications", obj("id" to userId, "notifications" to it)) }

/** The signed-in user a secured call is for, from its Authorization header. */
private fun Store.user(req: Req): String? = accountOf(req.token())

fun Router.settingsRoutes(store: Store) {
    get("$SETTINGS/settings") { ok(store.section("settings")) }
    get("$SETTINGS/welcome") { ok(store.section("welcome")) }
    get("$SETTINGS/notifications") { ok(store.list("notifications").toJson()) }
    get("$SETTINGS/user/{type}/{userId}/notifications") { ok(store.flags(it["userId"])) }
    post("$SETTINGS/user/notifications") { req ->
        val body = req.json()
        val flags = body.getAsJsonObject("notifications") ?: JsonObject()
        val ids = listOfNotNull(body.str("guestId"), body.str("fanId"))
        if (ids.isEmpty()) error(400, "missing_user") else ok(ids.map { store.saveFlags(it, flags) }.last())
    }
    put("$SETTINGS/user/{type}/{userId}/notifications/push-enabled/{enabled}") { req ->
        store.saveFlags(req["userId"], obj("pushEnabled" to req["enabled"].toBoolean()))
        noContent()
    }
    post("$SETTINGS/user/associate/{guestId}/{fanId}") { req ->
        store.saveFlags(req["fanId"], store.flags(req["guestId"]))
        noContent()
    }
    get("$SETTINGS/languages/valid") { req ->
        val field = req.query["filters[0][field]"] ?: "locale"
        val value = req.query["filters[0][value]"] ?: ""
        // The value may list several locales, comma-joined, in order of preference.
        value.split(',').map { it.trim() }.firstNotNullOfOrNull { v -> store.list("languages").firstOrNull { it.matches(field, v) } }
            ?.let { ok(it) } ?: notFound("language $value")
    }
    get("$SETTINGS/languages") { page(store.list("languages"), it.query, 100) }
    get("$SETTINGS/social-networks") { page(store.list("socialNetworks"), it.query, 100) }

    // Per-user settings of a signed-in user, stored under the account the token was issued for.
    for (kind in listOf("favourites", "interests")) {
        get("$SETTINGS/secured/user/$kind") { req ->
            // A guest's call (the first start's onboarding) carries no token: nothing is saved for it.
            if (req.token().isNullOrEmpty()) return@get ok(obj())
            val user = store.user(req) ?: return@get unauthorized()
            ok(store.list(kind).byId(user, "user") ?: obj("id" to user, "user" to user, "userId" to user))
        }
        post("$SETTINGS/secured/user/$kind") { req ->
            val user = store.user(req) ?: return@post unauthorized()
            val item = req.json().apply { addProperty("id", user); addProperty("user", user); addProperty("userId", user) }
            ok(store.save(kind, item, "user"))
        }
    }

    // Wallet passes of the signed-in user.
    fun wallet(user: String) = store.list("wallet").filter { it.str("owner") == user }
    fun pass(req: Req, user: String) = wallet(user).byId(req["id"])
    get("$SETTINGS/secured/wallet") { req ->
        val user = store.user(req) ?: return@get unauthorized()
        page(wallet(user), req.query)
    }
    get("$SETTINGS/secured/wallet/{id}") { req ->
        val user = store.user(req) ?: return@get unauthorized()
        pass(req, user)?.let { ok(it) } ?: notFound("pass ${req["id"]}")
    }
    post("$SETTINGS/secured/wallet") { req ->
        val user = store.user(req) ?: return@post unauthorized()
        val item = req.json().apply { addProperty("id", store.newId()); addProperty("owner", user) }
        if (item.str("number").isNullOrBlank()) return@post error(422, "number_required")
        // The club issues a member's pass unless the request names another kind.
        if (item.str("type").isNullOrBlank()) item.addProperty("type", "member")
        store.save("wallet", item)
        created(obj("id" to item.str("id"), "message" to "created"))
    }
    put("$SETTINGS/secured/wallet/{id}") { req ->
        val user = store.user(req) ?: return@put unauthorized()
        val old = pass(req, user) ?: return@put notFound("pass ${req["id"]}")
        val item = old.deepCopy().apply { req.json().entrySet().forEach { (k, v) -> add(k, v) } }
        item.addProperty("id", req["id"]); item.addProperty("owner", user)
        store.save("wallet", item)
        ok(true.toJson())
    }
    delete("$SETTINGS/secured/wallet/{id}") { req ->
        val user = store.user(req) ?: return@delete unauthorized()
        val old = pass(req, user) ?: return@delete notFound("pass ${req["id"]}")
        store.list("wallet").remove(old)
        ok(obj("id" to req["id"], "message" to "deleted"))
    }
    post("$SETTINGS/secured/wallet/{id}/download") { req ->
        val user = store.user(req) ?: return@post unauthorized()
        pass(req, user)?.let { ok(obj("url" to "${store.baseUrl}wallet/${req["id"]}.pkpass")) } ?: notFound("pass ${req["id"]}")
    }
    // The file the download link leads to (opened by the system, without the app's token): a pass
    // package holding pass.json, built from the stored pass, its code as the QR's message (unsigned).
    get("wallet/{id}.pkpass") { req ->
        val pass = store.list("wallet").byId(req["id"]) ?: return@get notFound("pass ${req["id"]}")
        val json = obj("formatVersion" to 1, "serialNumber" to pass.str("id"), "description" to pass.str("type"),
            "barcode" to obj("format" to "PKBarcodeFormatQR", "message" to pass.str("code"), "altText" to pass.str("number")),
            "generic" to obj("primaryFields" to listOf(obj("key" to "holder", "value" to pass.str("holderName")))))
        val zip = java.io.ByteArrayOutputStream().also { out ->
            java.util.zip.ZipOutputStream(out).use { it.putNextEntry(java.util.zip.ZipEntry("pass.json")); it.write(json.toString().toByteArray()) }
        }
        Resp(200, null, headers = mapOf("Content-Type" to "application/vnd.apple.pkpass"), bytes = zip.toByteArray())
    }
}
