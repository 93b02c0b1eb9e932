/*
 * Exercises the two cases where TokenRefreshAuthenticator refreshes nothing. A 401 on a request
 * without an access token is handed back with no new request, and a 401 already marked with one
 * retry raises AuthenticationException.
 */
package app.auth

import androidx.test.core.app.ApplicationProvider
import app.di3.SessionModule
import app.preferences.DataStorePreferences
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The token refresh's limits: a 401 is retried once, and only for a request that carried a token. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TokenRefreshAuthenticatorTest {
    @Test
    fun refusesASecondRetryAndPassesOnA401WithoutAToken() {
        // Both providers throw, so any attempt to refresh a token fails the test.
        val authenticator = TokenRefreshAuthenticator(
            Provider { error("no refresh expected") },
            Provider { error("no refresh expected") },
            DataStorePreferences(ApplicationProvider.getApplicationContext()),
            SessionModule.provideSession(SessionModule.provideRepositoryConfig()),
        )
        fun unauthorized(vararg headers: Pair<String, String>) = Response.Builder()
            .request(Request.Builder().url("http://localhost/msdsp/api/v2/fan/me").apply { headers.forEach { header(it.first, it.second) } }.build())
            .protocol(Protocol.HTTP_1_1).code(401).message("Unauthorized").build()

        // A null result tells OkHttp to stop and return the 401 response to the caller.
        assertNull(authenticator.authenticate(null, unauthorized()))
        try {
            authenticator.authenticate(null, unauthorized("X-Fan-Access-Token" to "expired", "Retry-Count" to "1"))
            // Reached only if no exception was thrown. AssertionError is not caught by the
            // AuthenticationException handler, so it fails the test.
            throw AssertionError("a second 401 must not be retried")
        } catch (expected: AuthenticationException) {
        }
    }
}
