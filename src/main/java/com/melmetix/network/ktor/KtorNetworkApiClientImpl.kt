/*
 * Sends HTTP requests through one shared Ktor HttpClient and turns their outcomes into
 * NetworkResult values. The client is built from the given engine, which defaults to OkHttp with
 * 60-second timeouts. It sends all traffic to the Debug log and may add a User-Agent header. The
 * JSON verbs and the multipart upload each build a request, attach an optional bearer token and
 * pass it to safeApiCall. safeApiCall runs the request on the injected dispatcher and maps status
 * codes and exceptions to a result. The download method skips that wrapper and returns the raw
 * body stream.
 */
package com.melmetix.network.ktor

import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkClientConfig
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LogLevel as KtorLogLevel
import io.ktor.client.plugins.onUpload
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.util.InternalAPI
import io.ktor.utils.io.jvm.javaio.toInputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.TimeUnit

/**
 * The suppression covers the catch of Exception in safeApiCall, which turns any failure not
 * matched by an earlier branch into UnknownError.
 */
@Suppress("TooGenericExceptionCaught")
class KtorNetworkApiClientImpl(
    private val config: NetworkClientConfig,
    engine: HttpClientEngine = OkHttp.create {
        config {
            // These timeouts apply only when the caller leaves the engine at its default; a
            // passed-in engine keeps its own settings.
            connectTimeout(60, TimeUnit.SECONDS)
            readTimeout(60, TimeUnit.SECONDS)
            writeTimeout(60, TimeUnit.SECONDS)
        }
    },
    private val dispatcher: CoroutineDispatcher
) :
NetworkApiClient {
    // Built once per instance and reused by every method, so both plugins apply to every request
    // this class sends.
    private val client: HttpClient = HttpClient(engine) {
        install(Logging) {
            logger = object : Logger {
                override fun log(message: String) {
                    log(LogLevel.Debug) { message }
                }
            }
            // Level ALL sends request and response headers and bodies through the Debug log, not
            // only the request lines.
            level = KtorLogLevel.ALL
        }
        install(DefaultRequest) {
            // When userAgent is null this plugin adds no User-Agent header at all.
            config.userAgent?.let {
                header(
                    HttpHeaders.UserAgent,
                    it
                )
            }
        }
    }

    private suspend fun safeApiCall(
        call: suspend () -> HttpResponse
    ): NetworkResult {
        // Both the request and the reading of the body text run on the injected dispatcher, not on
        // the caller's context.
        return withContext(dispatcher) {
            try {
                log(LogLevel.Debug) { "safeAPICall" }

                val response = call()
                log(LogLevel.Debug) { "response status :${response.status}" }
                // Only 2xx counts as success. A 204 becomes Success with whatever body text was
                // returned, while a 404 becomes HttpError(404, body) rather than an exception.
                if (response.status.value in 200..299) {
                    NetworkResult.Success(response.bodyAsText())
                } else {
                    val status: Int = response.status.value
                    val body: String = response.bodyAsText()
                    NetworkResult.Error.HttpError(status, body)
                }
            } catch (e: ClientRequestException) {
                val status: Int = e.response.status.value
                val errorBody: String = e.response.bodyAsText()
                NetworkResult.Error.HttpError(status, errorBody)
            } catch (e: ServerResponseException) {
                val status: Int = e.response.status.value
                val errorBody: String = e.response.bodyAsText()
                NetworkResult.Error.HttpError(status, errorBody)
            } catch (e: IOException) {
                NetworkResult.Error.NetworkError(e)
            } catch (e: Exception) {
                NetworkResult.Error.UnknownError(e)
            }
        }
    }

    override suspend fun delete(url: String, accessToken: String?): NetworkResult {
        return safeApiCall {
            client.delete {
                url(url)
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
                // The JSON content type is set even though DELETE sends no body here.
                contentType(ContentType.Application.Json)
            }
        }
    }

    override suspend fun get(
        url: String,
        accessToken: String?,
        queryParameters: List<Pair<String, Any?>>
    ): NetworkResult {
        return safeApiCall {
            client.get {
                url(url)
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
                contentType(ContentType.Application.Json)
                // Pairs with a null value are skipped, and other values are sent as toString().
                // For example, ("page", 2) and ("q", null) produce only page=2.
                queryParameters.forEach { (key, value) ->
                    value?.let { parameter(key, it.toString()) }
                }
            }
        }
    }

    // Without safeApiCall or the dispatcher, any failure propagates to the caller. A non-2xx
    // response body is still handed back as a stream. The content property needs the InternalAPI
    // opt-in.
    @OptIn(InternalAPI::class)
    override suspend fun getInputStreamForDownloadFileFromUrl(url: String): InputStream {
        return client.get {
            url(url)
        }.content.toInputStream()
    }

    override suspend fun multipartFormData(
        url: String,
        fileType: String,
        fileName: String,
        byteArray: ByteArray,
        contentType: String,
        accessToken: String?,
        formData: Map<String, String>
    ): NetworkResult {
        return safeApiCall {
            client.post {
                url(url)
                setBody(
                    MultiPartFormDataContent(
                        formData {
                            // fileType is used as the form part name, and the Content-Disposition
                            // header carries only the file name.
                            append(fileType, byteArray, Headers.build {
                                append(HttpHeaders.ContentType, contentType)
                                append(HttpHeaders.ContentDisposition, "filename=\"$fileName\"")
                            })
                        }
                    )
                )
                // Upload progress is only logged; nothing else observes it.
                onUpload { bytesSentTotal, contentLength ->
                    log(LogLevel.Debug) {
                        "bytes: $bytesSentTotal, total:$contentLength"
                    }
                }
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
            }
        }
    }

    // With a null body no payload is set, but the JSON content type is still declared.
    override suspend fun patch(url: String, body: String?, accessToken: String?): NetworkResult {
        return safeApiCall {
            client.patch {
                url(url)
                contentType(ContentType.Application.Json)
                body?.let {
                    setBody(it)
                }
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
            }
        }
    }

    override suspend fun post(url: String, body: String?, accessToken: String?): NetworkResult {
        return safeApiCall {
            // This log runs inside the call lambda, so it executes on the dispatcher and prints
            // the full body and URL at Debug level.
            log(LogLevel.Debug) {
                "post body:$body , url:$url"
            }
            client.post {
                url(url)
                contentType(ContentType.Application.Json)
                body?.let {
                    setBody(it)
                }
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
            }
        }
    }

    // PUT follows the same body and header rules as patch and post.
    override suspend fun put(url: String, body: String?, accessToken: String?): NetworkResult {
        return safeApiCall {
            client.put {
                url(url)
                contentType(ContentType.Application.Json)
                body?.let {
                    setBody(it)
                }
                headers {
                    accessToken?.let {
                        append(HttpHeaders.Authorization, "Bearer $it")
                    }
                }
            }
        }
    }
}
