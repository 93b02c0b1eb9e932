/*
 * OkHttp interceptor that lets a single request set its own connect, read and write timeouts
 * through a header, or else keeps the chain's current values.
 */
package app.network.interceptor

import java.io.IOException
import java.util.concurrent.TimeUnit.MILLISECONDS
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TimeoutInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var connectTimeout: Int
        var readTimeout: Int
        var writeTimeout: Int
        val request: Request = chain.request()
        // A "TIME_OUT" header (in seconds) overrides all three chain timeouts
        val timeout = request.header("TIME_OUT") ?: ""
        if (timeout.isNotEmpty()) {
            // Seconds become milliseconds: a header of 5 gives 5000 for all three timeouts.
            connectTimeout = timeout.toInt() * 1000
            readTimeout = connectTimeout
            writeTimeout = readTimeout
        } else {
            // Without the header the chain's existing timeouts are reapplied unchanged.
            connectTimeout = chain.connectTimeoutMillis()
            readTimeout = chain.readTimeoutMillis()
            writeTimeout = chain.writeTimeoutMillis()
        }
        // The adjusted chain is used only to proceed with this request.
        return chain.withConnectTimeout(connectTimeout, MILLISECONDS)
            .withReadTimeout(readTimeout, MILLISECONDS)
            .withWriteTimeout(writeTimeout, MILLISECONDS)
            .proceed(request)
    }
}
