// Stand-in for the club's backend, which is not served: its data set (backend/data/*.json on the class path) and the state the app writes.
package backend

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The data set, loaded fresh at each start, and what the app posts: collections are read and
 * changed in place. Tokens are issued per account; a refresh revokes the access token it replaces.
 */
class Store(var baseUrl: String) {
    private val data = JsonObject().apply {
        // Each file adds its sections; a collection named in several files holds the items of all.
        val names = Store::class.java.getResourceAsStream("/backend/data/index.txt")!!.reader().readLines().filter { it.isNotBlank() }
        for (name in names) {
            val text = Store::class.java.getResourceAsStream("/backend/data/$name.json")?.reader()?.readText() ?: continue
            JsonParser.parseString(text).asJsonObject.entrySet().forEach { (k, v) ->
                val have = get(k)
                if (have != null && have.isJsonArray && v.isJsonArray) have.asJsonArray.addAll(v.asJsonArray) else add(k, v)
            }
        }
    }
    private val collections = ConcurrentHashMap<String, MutableList<JsonObject>>()

    /** A section of the data set that is a single object (settings, products ...). */
    fun section(name: String): JsonObject = data.getAsJsonObject(name) ?: JsonObject()

    /** A collection of the data set; what is added or removed stays for later reads. */
    fun list(name: String): MutableList<JsonObject> =
        collections.getOrPut(name) { java.util.Collections.synchronizedList(data.objects(name)) }

    fun newId(): String = UUID.randomUUID().toString()

    /** Adds or replaces, by id, an item of a collection. */
    fun save(name: String, item: JsonObject, key: String = "id"): JsonObject = synchronized(list(name)) {
        val items = list(name)
        items.removeAll { it.str(key) != null && it.str(key) == item.str(key) }
        items += item
        item
    }

    /** Access token to the account it was issued for and when. */
    private val accessTokens = ConcurrentHashMap<String, Pair<String, Long>>()
    private val refreshTokens = ConcurrentHashMap<String, String>()

    /** How long an access token lives: the setting backend.accessTokenSeconds, an hour when unset. */
    private val accessTokenMillis get() = (System.getProperty("backend.accessTokenSeconds")?.toLong() ?: 3600) * 1000

    /** Issues an access and a refresh token for the account id. */
    fun issue(accountId: String): Pair<String, String> {
        val access = "at-" + newId()
        val refresh = "rt-" + newId()
        accessTokens[access] = accountId to System.currentTimeMillis()
        refreshTokens[refresh] = accountId
        return access to refresh
    }

    /** Trades a refresh token for new tokens; the refresh token is used up. */
    fun refresh(refreshToken: String): Pair<String, String>? {
        val accountId = refreshTokens.remove(refreshToken) ?: return null
        accessTokens.entries.removeIf { it.value.first == accountId }
        return issue(accountId)
    }

    fun revoke(refreshToken: String): String? = refreshTokens.remove(refreshToken)?.also { signOutEverywhere(it) }

    /** Ends every session of the account. */
    fun signOutEverywhere(accountId: String) {
        accessTokens.entries.removeIf { it.value.first == accountId }
        refreshTokens.entries.removeIf { it.value == accountId }
    }

    /** The account an access token was issued for, or null for an unknown, revoked or expired token. */
    fun accountOf(accessToken: String?): String? =
        accessToken?.let { accessTokens[it] }?.takeIf { (_, issued) -> System.currentTimeMillis() - issued < accessTokenMillis }?.first
}
