/*
 * Copies an HttpUrlBuilder field by field into a fresh builder and builds the URL from that copy.
 * Headers are copied into a new container, and the copy's QueryBuilder is built over that same
 * container. As a ValueParser, it also turns a JSON array string into a Boolean array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.url

import app.bridge.CoreUtils
import com.bumptech.glide.manager.g_2
import http.HttpUrl
import http.HttpUrlBuilder
import http.QueryBuilder
import kotlinx.coroutines.internal.Symbol
import org.json.JSONArray
import parsing.ValueParser

class UrlBuilderHelper : ValueParser {
    companion object {
        val listEmpty = Symbol("LIST_EMPTY")
        val conditionFalse = Symbol("CONDITION_FALSE")

        // Crear una copia para poder modificar a conveniencia
        fun buildUrl(urlBuilder:HttpUrlBuilder):HttpUrl{
            val resultUrlBuilder = HttpUrlBuilder(0)
            copyUrlBuilder(resultUrlBuilder, urlBuilder)
            return resultUrlBuilder.build()
        }

        fun copyUrlBuilder(resultUrlBuilder: HttpUrlBuilder, urlBuilder: HttpUrlBuilder){
            resultUrlBuilder.scheme = urlBuilder.scheme
            resultUrlBuilder.host = urlBuilder.host
            resultUrlBuilder.port = urlBuilder.port
            resultUrlBuilder.encodedPathSegments = urlBuilder.encodedPathSegments
            resultUrlBuilder.encodedPassword = urlBuilder.encodedPassword
            resultUrlBuilder.encodedQuery = urlBuilder.encodedQuery
            // The new header container is the one the rebuilt QueryBuilder below wraps, so the
            // copy's headers and query builder stay linked.
            val nHeaders = g_2.a();
            CoreUtils.copyHeaders(nHeaders, urlBuilder.headers)
            resultUrlBuilder.headers = nHeaders
            resultUrlBuilder.queryBuilder = QueryBuilder(nHeaders)
            resultUrlBuilder.encodedFragment = urlBuilder.encodedFragment
            resultUrlBuilder.encodedUsername = urlBuilder.encodedUsername;
        }
    }

    /**
     * Booleans are kept as they are, while Ints and numeric strings count as true when positive.
     * Other types, JSON null among them, are skipped, so [true, 0, "3", 1.5] gives [true, false,
     * true]. An empty array gives an empty result. A non-numeric string throws
     * NumberFormatException, and invalid JSON throws JSONException.
     */
    override fun parseBooleanArray(value: String): Any {
        val jsonArray = JSONArray(value)
        return jsonArray.let { array ->
            mutableListOf<Boolean>().also { a ->
                ((0..(array.length() - 1))).forEach { i ->
                    when (array[i]) {
                        is Boolean -> a.add(array[i] as Boolean)
                        is Int -> a.add((array[i] as Int) > 0)
                        is String -> a.add(array[i].toString().toInt() > 0)
                        else -> {}
                    }
                }
            }.toTypedArray()
        }
    }
}
