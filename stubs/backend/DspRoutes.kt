// Stand-in for the club's backend, which is not served: the fan identity service (MsDspApi), a plain sign-in stand-in over the accounts of its data set.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val DSP = "msdsp/api/v1"

/** The public profile of an account (FanMeUserDto). */
private fun JsonObject.fanMe(): JsonObject = deepCopy().apply {
    listOf("password", "code", "consentIds", "noConsentIds").forEach { remove(it) }
    add("uuid", get("id"))
}

private fun Store.policyVersion(): String = section("privacyPolicy").let { "${it.str("major")}.${it.str("minor")}" }

private fun Store.tokenUser(tokens: Pair<String, String>?) = tokens?.let { (access, refresh) ->
    ok(obj("tokenType" to "Bearer", "accessToken" to access, "refreshTokenExpiresIn" to 2_592_000,
        "refreshToken" to refresh, "idp" to "druid", "newUser" to false))
} ?: error(401, "invalid_grant")

/** Accepted and refused consents of a guest or fan, as ConsentsInfoDto. */
private fun Store.consentsOf(holder: JsonObject): JsonObject {
    val all = list("consents")
    fun pick(key: String) = holder.getAsJsonArray(key)?.mapNotNull { id -> all.byId(id.asString) }.orEmpty()
    return obj("consents" to pick("consentIds"), "noConsents" to pick("noConsentIds"))
}

private fun JsonObject.setConsents(body: JsonObject) {
    body.get("consents")?.takeIf { it.isJsonArray }?.let { add("consentIds", it) }
    body.get("noConsents")?.takeIf { it.isJsonArray }?.let { add("noConsentIds", it) }
}

/** Copies the guest fields of a GuestEditDto that were sent. */
private fun JsonObject.edit(body: JsonObject): JsonObject = apply {
    setConsents(body)
    listOf("language", "country", "majorVersionAccepted", "minorVersionAccepted", "externalEntities")
        .forEach { key -> body.get(key)?.takeIf { !it.isJsonNull }?.let { add(key, it) } }
}

fun Router.dspRoutes(store: Store) {
    val accounts = store.list("accounts")
    fun fan(req: Req) = store.accountOf(req.token("X-Fan-Access-Token"))?.let { accounts.byId(it) }
    fun prospect(req: Req) = store.accountOf(req.token())?.let { accounts.byId(it) }?.takeIf { it.str("id") == req["id"] }
    fun guest(id: String) = store.list("guests").byId(id, "uuid")

    get("$DSP/countries") { ok(obj("countries" to store.list("countries"))) }
    get("$DSP/privacy-policy") { ok(store.section("privacyPolicy")) }
    get("$DSP/consents") { ok(obj("consents" to store.list("consents"), "noConsents" to JsonArray())) }
    get("$DSP/application/external-identities") { ok(obj("identities" to store.list("externalIdentities"))) }
    // The sign-in page that login_url names: the right e-mail and password redirect to the app's lltm scheme with the account's code.
    get("$DSP/login") {
        Resp(200, null, "<html><body><form method=\"post\"><input name=\"email\" type=\"email\"><input name=\"password\" type=\"password\">" +
            "<button type=\"submit\">Sign in</button></form></body></html>")
    }
    post("$DSP/login") { req ->
        val form = req.form()
        val account = accounts.firstOrNull { it.str("email").equals(form["email"], true) && it.str("password") == form["password"] }
        account?.let { Resp(302, null, "", mapOf("Location" to "lltm://login?code=${it.str("code")}")) }
            ?: Resp(401, null, "<html><body><p>Wrong e-mail or password</p></body></html>")
    }
    for (prefix in listOf("$DSP/druid/fan", "$DSP/fan")) {
        get("$prefix/login_url") { ok(obj("url" to "${store.baseUrl}$DSP/login?tenant=${it.header("X-Tenant-App").orEmpty()}")) }
        post("$prefix/token") { req ->
            val account = accounts.byId(req.json().str("code") ?: "", "code") ?: return@post error(401, "invalid_code")
            store.tokenUser(store.issue(account.str("id")!!))
        }
        post("$prefix/refresh_token") { req -> store.tokenUser(store.refresh(req.json().str("refreshToken") ?: "")) }
    }
    delete("$DSP/druid/fan/refresh_token") { req ->
        store.revoke(req.json().str("refreshToken") ?: "")?.let { ok(obj("id" to it)) } ?: error(401, "invalid_grant")
    }
    get("$DSP/druid/fan/account_urls") { req ->
        fan(req) ?: return@get unauthorized()
        val base = "${store.baseUrl}druidprofile"
        ok(obj("editUrl" to "$base/updateprofile", "logoutUrl" to "$base/logout", "unsubscribeUrl" to "$base/unsubscribe"))
    }
    for (path in listOf("$DSP/druid/fan/me", "msdsp/api/v2/fan/me")) {
        get(path) { req -> fan(req)?.let { ok(it.fanMe()) } ?: unauthorized() }
    }
    post("$DSP/druid/fan/convert") { req ->
        val account = fan(req) ?: return@post unauthorized()
        req.json().str("userGuestId")?.let { guest(it) }?.addProperty("fanId", account.str("id"))
        ok(obj("id" to account.str("id")))
    }
    get("$DSP/fan/me/privacy-policy") { req ->
        val account = fan(req) ?: return@get unauthorized()
        ok(obj("isActualVersion" to ("${account.str("majorVersionAccepted")}.${account.str("minorVersionAccepted")}" == store.policyVersion())))
    }
    post("$DSP/fan/me/privacy-policy") { req -> fan(req)?.let { ok(it.edit(req.json()).fanMe()) } ?: unauthorized() }
    get("$DSP/fan/me/consents") { req -> fan(req)?.let { ok(store.consentsOf(it)) } ?: unauthorized() }
    put("$DSP/fan/me/consents") { req ->
        fan(req)?.setConsents(req.json()) ?: return@put unauthorized()
        ok(obj("message" to "consents saved"))
    }
    patch("$DSP/fan/me") { req ->
        val account = fan(req) ?: return@patch unauthorized()
        req.json().entrySet().filter { !it.value.isJsonNull }.forEach { (k, v) -> account.add(k, v) }
        ok(obj("message" to "profile saved"))
    }
    post("$DSP/fan/me/avatar") { req ->
        val account = fan(req) ?: return@post unauthorized()
        account.addProperty("avatar", "${store.baseUrl}avatars/${account.str("id")}?v=${req.body.length}")
        ok(obj("message" to "avatar saved"))
    }
    delete("$DSP/fan/me") { req ->
        val account = fan(req) ?: return@delete unauthorized()
        accounts.remove(account)
        ok(account.fanMe())
    }

    post("$DSP/guests") { req ->
        ok(store.save("guests", obj("uuid" to store.newId()).edit(req.json()), "uuid").let { obj("uuid" to it.str("uuid")) })
    }
    put("$DSP/guests/{id}") { req -> guest(req["id"])?.edit(req.json())?.let { ok(obj("uuid" to req["id"])) } ?: notFound("guest ${req["id"]}") }
    post("$DSP/guests/{id}/register-app") { req ->
        val guest = guest(req["id"]) ?: return@post notFound("guest ${req["id"]}")
        guest.add("registration", req.json())
        ok(obj("uuid" to req["id"]))
    }
    get("$DSP/guests/{id}/consents") { req -> guest(req["id"])?.let { ok(store.consentsOf(it)) } ?: notFound("guest ${req["id"]}") }
    get("$DSP/prospects/{id}/consents") { req -> accounts.byId(req["id"])?.let { ok(store.consentsOf(it)) } ?: notFound("prospect ${req["id"]}") }
    get("$DSP/guests/{id}/privacy-policy/{privacy-policy}") { req ->
        guest(req["id"]) ?: return@get notFound("guest ${req["id"]}")
        ok(obj("isActualVersion" to (req["privacy-policy"] == store.policyVersion())))
    }
    get("$DSP/prospects/{id}/privacy-policy/{privacy-policy}") { req ->
        accounts.byId(req["id"]) ?: return@get notFound("prospect ${req["id"]}")
        ok(obj("isActualVersion" to (req["privacy-policy"] == store.policyVersion())))
    }
    put("$DSP/prospects/{id}/consents") { req ->
        prospect(req)?.setConsents(req.json()) ?: return@put unauthorized()
        ok(obj("message" to "consents saved"))
    }
    post("$DSP/prospects/{id}/privacy-policy") { req -> prospect(req)?.let { ok(it.edit(req.json()).fanMe()) } ?: unauthorized() }
}
