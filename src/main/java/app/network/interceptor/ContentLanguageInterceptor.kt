/*
 * OkHttp interceptor that puts the configured locale in a Content-Language header on each request
 * it sees, then passes that request on.
 */
package app.network.interceptor

import app.model.Language
import okhttp3.Interceptor
import okhttp3.Response

class ContentLanguageInterceptor(
    private val settings: Language,
) : Interceptor {
    private val headerName = "Content-Language"

    override fun intercept(chain: Interceptor.Chain): Response {
        // addHeader appends, so any Content-Language header already present is kept alongside this
        // one.
        val request = chain.request().newBuilder()
            .addHeader(headerName, settings.locale)
            .build()
        return chain.proceed(request)
    }
}
