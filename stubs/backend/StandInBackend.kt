// Stand-in for the club's backend (the Ms* APIs, the Sports Alliance sign-in service and the engagement SDK's server), which is not served: an in-process HTTP server over its own data set.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.melmetix.common.API_ORIGIN_PROPERTY
import config.RepositoryConfig
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** Starts the stand-in on a free local port and points the app's base URLs (RepositoryConfig, melmetix.apiOrigin) at it. */
object StandInBackend {
    private var server: HttpServer? = null
    private var baseUrl: String? = null

    /** The running stand-in's data (this JVM's), for tests that read or change it as the club's CMS does. */
    var store: Store? = null
        private set

    @Synchronized
    fun start(): String {
        baseUrl?.let { return it }
        val store = Store(baseUrl = "")
        val router = Router().apply {
            settingsRoutes(store); layoutRoutes(store); miscellaneousRoutes(store); masterRoutes(store)
            dspRoutes(store); contentRoutes(store); stagingRoutes(store); footballRoutes(store)
            sportsAllianceRoutes(store); melmetixRoutes(store)
            platformRoutes(store)
            shellRoutes(store)
        }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-backend").apply { isDaemon = true } }
        http.createContext("/") { exchange -> router.serve(exchange) }
        http.start()
        val url = "http://127.0.0.1:${http.address.port}/"
        store.baseUrl = url
        store.pointStationsHere()
        System.setProperty(RepositoryConfig.API_BASE_URL_PROPERTY, url)
        System.setProperty(RepositoryConfig.SPORTS_ALLIANCE_BASE_URL_PROPERTY, url)
        System.setProperty(API_ORIGIN_PROPERTY, url.trimEnd('/'))
        server = http
        baseUrl = url
        this.store = store
        return url
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
        baseUrl = null
        store = null
        System.clearProperty(RepositoryConfig.API_BASE_URL_PROPERTY)
        System.clearProperty(RepositoryConfig.SPORTS_ALLIANCE_BASE_URL_PROPERTY)
        System.clearProperty(API_ORIGIN_PROPERTY)
    }
}

/** One request: path parameters, decoded query, headers and body. */
class Req(
    val method: String,
    val params: Map<String, String>,
    private val rawQuery: String,
    private val headers: Map<String, String>,
    val body: String
) {
    val query: Map<String, String> = decodeForm(rawQuery)
    operator fun get(name: String): String = params.getValue(name)
    fun header(name: String): String? = headers[name.lowercase()]
    fun int(name: String, default: Int): Int = query[name]?.toIntOrNull() ?: default
    fun json(): JsonObject = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { JsonObject() }
    fun form(): Map<String, String> = decodeForm(body)
    /** Every value of a query key that repeats (key=a&key=b), in order; [query] keeps only the last. */
    fun queryAll(name: String): List<String> = formPairs(rawQuery).filter { it.first == name }.map { it.second }

    /** The bearer token of Authorization, or the raw value of the given header. */
    fun token(header: String = "Authorization"): String? = header(header)?.replace(Regex("^[Bb]earer( |$)"), "")?.trim()
}

/** A JSON answer, or a page (text) with its own headers. */
class Resp(val status: Int, val body: JsonElement?, val text: String? = null, val headers: Map<String, String> = emptyMap(), val bytes: ByteArray? = null, val stream: ((java.io.OutputStream) -> Unit)? = null)

fun ok(body: JsonElement?) = Resp(200, body ?: JsonNull.INSTANCE)
fun created(body: JsonElement) = Resp(201, body)
fun noContent() = Resp(204, null)
fun error(status: Int, code: String, message: String = code) =
    Resp(status, obj("code" to code, "message" to message))
fun notFound(what: String = "not_found") = error(404, "not_found", what)
fun unauthorized() = error(401, "unauthorized", "invalid or expired token")

/** Matches method and path templates ("a/{id}/b") and hands the request to the route's handler. */
class Router {
    private class Route(val method: String, val regex: Regex, val names: List<String>, val handler: (Req) -> Resp)

    private val routes = mutableListOf<Route>()

    /** Applied in order to every routed answer (e.g. texts in the request's language). */
    val answerFilters = mutableListOf<(Req, Resp) -> Resp>()

    fun route(method: String, template: String, handler: (Req) -> Resp) {
        val names = Regex("\\{([^}]+)}").findAll(template).map { it.groupValues[1] }.toList()
        val pattern = template.trim('/').split(Regex("\\{[^}]+}")).joinToString("([^/]+)") { Regex.escape(it) }
        routes += Route(method, Regex(pattern), names, handler)
    }

    fun get(t: String, h: (Req) -> Resp) = route("GET", t, h)
    fun post(t: String, h: (Req) -> Resp) = route("POST", t, h)
    fun put(t: String, h: (Req) -> Resp) = route("PUT", t, h)
    fun patch(t: String, h: (Req) -> Resp) = route("PATCH", t, h)
    fun delete(t: String, h: (Req) -> Resp) = route("DELETE", t, h)

    fun serve(exchange: HttpExchange) {
        val resp = runCatching { dispatch(exchange) }.getOrElse { error(500, "server_error", it.toString()) }
        val bytes = resp.bytes ?: (resp.text ?: resp.body?.toString())?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", resp.headers["Content-Type"] ?: if (resp.text != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        resp.headers.forEach { (k, v) -> if (k != "Content-Type") exchange.responseHeaders.add(k, v) }
        // A stream of unknown length goes out chunked until the client hangs up.
        resp.stream?.let { write -> exchange.sendResponseHeaders(resp.status, 0); runCatching { exchange.responseBody.use(write) }; exchange.close(); return }
        exchange.sendResponseHeaders(resp.status, if (resp.status == 204 || bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty() && resp.status != 204) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Resp {
        val path = exchange.requestURI.rawPath.trim('/')
        val method = exchange.requestMethod.uppercase()
        // The paths the setting backend.unavailable names (comma-separated) answer 503, as a service that is down does.
        if (path in System.getProperty("backend.unavailable").orEmpty().split(',')) return error(503, "unavailable")
        for (route in routes) {
            if (route.method != method) continue
            val match = route.regex.matchEntire(path) ?: continue
            val params = route.names.zip(match.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }).toMap()
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val req = Req(method, params, exchange.requestURI.rawQuery ?: "", headers, body)
            return answerFilters.fold(route.handler(req)) { resp, filter -> filter(req, resp) }
        }
        return notFound("no route for $method /$path")
    }
}

fun decodeForm(raw: String): Map<String, String> = formPairs(raw).toMap()

/** Each decoded key and value of a form or query, in order, repeated keys included. */
fun formPairs(raw: String): List<Pair<String, String>> = raw.split('&').filter { it.isNotEmpty() }.map {
    val (k, v) = (it.split('=', limit = 2) + "").take(2)
    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
}

fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply { pairs.forEach { (k, v) -> add(k, v.toJson()) } }

fun Any?.toJson(): JsonElement = when (this) {
    null -> JsonNull.INSTANCE
    is JsonElement -> this
    is String -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Boolean -> JsonPrimitive(this)
    is Iterable<*> -> JsonArray().apply { this@toJson.forEach { add(it.toJson()) } }
    is Map<*, *> -> JsonObject().apply { this@toJson.forEach { (k, v) -> add(k.toString(), v.toJson()) } }
    else -> JsonPrimitive(toString())
}

fun JsonObject.str(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString
fun JsonObject.objects(name: String): MutableList<JsonObject> =
    getAsJsonArray(name)?.map { it.asJsonObject }?.toMutableList() ?: mutableListOf()
fun List<JsonObject>.byId(id: String, key: String = "id"): JsonObject? = firstOrNull { it.str(key) == id }

/** Reads a field by dotted path; arrays are followed element by element. */
private fun JsonElement.at(path: List<String>): List<JsonElement> = when {
    path.isEmpty() -> if (isJsonArray) asJsonArray.toList() else listOf(this)
    isJsonArray -> asJsonArray.flatMap { it.at(path) }
    isJsonObject -> asJsonObject.get(path.first())?.at(path.drop(1)) ?: emptyList()
    else -> emptyList()
}

/** The comparable texts of a value: a primitive itself, an object its id, slug and name. */
private fun JsonElement.texts(): List<String> = when {
    isJsonPrimitive -> listOf(asString)
    isJsonObject -> listOf("id", "slug", "name").mapNotNull { asJsonObject.str(it) }
    else -> emptyList()
}

fun JsonObject.matches(field: String, value: String, operator: String? = null): Boolean {
    val found = at(field.split('.')).flatMap { it.texts() }
    return when (operator?.lowercase()) {
        "in" -> value.split(',').map { it.trim() }.any { it in found }
        "like", "contains" -> found.any { it.contains(value, ignoreCase = true) }
        "neq", "ne" -> value !in found
        "lt" -> found.any { it < value }
        "gt" -> found.any { it > value }
        else -> value in found
    }
}

/**
 * The list protocol the club's APIs share: filters[i][field|operator|value], search, sort
 * ("-field" descending) and page[number] / page[size] (1-based). Answers {total, data}.
 */
fun JsonObject.listing(items: List<JsonObject>, q: Map<String, String>, defaultSize: Int = 20): JsonObject {
    var list = items
    val filterIndexes = q.keys.mapNotNull { Regex("filters\\[(\\d+)]\\[field]").matchEntire(it)?.groupValues?.get(1) }
    for (i in filterIndexes) {
        val field = q.getValue("filters[$i][field]")
        val value = q["filters[$i][value]"] ?: continue
        list = list.filter { it.matches(field, value, q["filters[$i][operator]"]) }
    }
    q["search"]?.takeIf { it.isNotBlank() }?.let { text -> list = list.filter { it.toString().contains(text, true) } }
    // Several keys ("-members,name") sort by the first, ties by the next; the last key is applied first, the sort being stable.
    q["sort"]?.takeIf { it.isNotBlank() }?.split(',')?.reversed()?.forEach { sort ->
        val field = sort.trim().removePrefix("-")
        val order = compareBy<JsonObject> { it.get(field)?.takeIf { v -> v.isJsonPrimitive && v.asJsonPrimitive.isNumber }?.asDouble }
            .thenBy { it.str(field) ?: "" }
        list = list.sortedWith(if (sort.trim().startsWith("-")) order.reversed() else order)
    }
    val size = q["page[size]"]?.toIntOrNull() ?: q["limit"]?.toIntOrNull() ?: defaultSize
    val number = (q["page[number]"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
    addProperty("total", list.size)
    add("data", list.drop((number - 1) * size).take(size).toJson())
    return this
}

fun page(items: List<JsonObject>, q: Map<String, String>, defaultSize: Int = 20) = ok(JsonObject().listing(items, q, defaultSize))
