// Stand-in for the Sports Alliance sign-in service, which is not served: accounts of its data set, tokens it issues and refreshes.
package backend

import com.google.gson.JsonObject
import java.time.Instant

/**
 * Answers sign-in calls from the data set's accounts list: account lookup, password and
 * refresh-token grants, lite sign-up, profile, deletion and sign-out, with tokens from the Store.
 * User routes need a token whose account matches the path's id or e-mail. A token answer's
 * expires_in stays 3600 even when backend.accessTokenSeconds shortens the Store's token life.
 */
private const val TOKEN_SECONDS = 3600

/** An account as Sports Alliance shows it (UserResponseSportsAllianceDto). */
private fun JsonObject.saUser() = obj("id" to str("id"), "userName" to str("email"), "email" to str("email"),
    "emailConfirmed" to true, "hasPassword" to true, "foreName" to str("name"), "surName" to str("surname"),
    "formalName" to listOfNotNull(str("name"), str("surname")).joinToString(" "), "gender" to str("gender"),
    "mobile" to str("phone"), "addressCity" to str("city"), "addressCountry" to str("country"),
    "addressPostCode" to str("zip"), "dateOfBirth" to str("birthdate"), "registeredOnUtc" to str("registrationDate"),
    "languageCode" to str("language"), "enabled" to true)

private fun JsonObject.saToken(tokens: Pair<String, String>): JsonObject {
    val now = Instant.now()
    return obj("access_token" to tokens.first, "refresh_token" to tokens.second, "token_type" to "bearer",
        "expires_in" to TOKEN_SECONDS, ".issued" to now.toString(), ".expires" to now.plusSeconds(TOKEN_SECONDS.toLong()).toString(),
        "refresh_token_issued" to now.toString(), "refresh_token_expires" to now.plusSeconds(30L * 86400).toString(),
        "audience" to "maker", "userName" to str("email"))
}

fun Router.sportsAllianceRoutes(store: Store) {
    val accounts = store.list("accounts")
    fun byEmail(email: String?) = accounts.firstOrNull { it.str("email").equals(email, ignoreCase = true) }
    // The user path names the account by id or by user name (its e-mail).
    fun signedIn(req: Req) = store.accountOf(req.token())?.let { accounts.byId(it) }
        ?.takeIf { it.str("id") == req["userId"] || it.str("email").equals(req["userId"], ignoreCase = true) }

    get("v2/accounts/exists/{email}") { req -> byEmail(req["email"])?.let { ok(obj("userId" to it.str("id"))) } ?: notFound("account") }
    post("v1/authentication/token") { req ->
        val form = req.form()
        when (form["grant_type"]) {
            "refresh_token" -> {
                val tokens = store.refresh(form["refresh_token"].orEmpty()) ?: return@post error(400, "invalid_grant")
                ok(accounts.byId(store.accountOf(tokens.first)!!)!!.saToken(tokens))
            }
            else -> {
                val account = byEmail(form["username"])?.takeIf { it.str("password") == form["password"] }
                    ?: return@post Resp(400, obj("Code" to "invalid_grant", "Description" to "The user credentials were invalid."))
                ok(account.saToken(store.issue(account.str("id")!!)))
            }
        }
    }
    post("v1/users/lite") { req ->
        val form = req.form()
        val email = form["email"] ?: form["userName"] ?: return@post error(400, "email_required")
        if (byEmail(email) != null) return@post error(409, "account_exists")
        val account = obj("id" to store.newId(), "email" to email, "password" to form["password"],
            "name" to form["foreName"], "surname" to form["surName"], "registrationDate" to Instant.now().toString())
        accounts += account
        ok(account.saUser())
    }
    get("v1/users/{userId}") { req ->
        val account = signedIn(req) ?: return@get unauthorized()
        ok(account.saUser())
    }
    delete("v4/users/{userId}") { req ->
        val account = signedIn(req) ?: return@delete unauthorized()
        accounts.remove(account)
        noContent()
    }
    post("v1/authentication/signout/{refreshToken}") { req -> store.revoke(req["refreshToken"]); noContent() }
    post("v1/authentication/singlesignout/{userId}") { req ->
        val account = signedIn(req) ?: return@post unauthorized()
        store.signOutEverywhere(account.str("id")!!)
        noContent()
    }
}
