/*
 * Retries OkHttp requests rejected with 401 by refreshing the user's access token and rebuilding
 * the request with the new token. authenticate reads the stored refresh token and picks a refresh
 * route from the session's login type and fan user type. It then passes the new access token to
 * buildRetryRequest. A Retry-Count header on the rebuilt request limits each call to one refresh,
 * and a second 401 throws AuthenticationException. Returning null leaves OkHttp to deliver the 401
 * response as it is.
 */
package app.auth

import app.preferences.DataStorePreferences
import app.model.AppSession
import app.repositories.ProfileRepository
import app.repositories.RefreshDruidUserContinuation
import app.repositories.RefreshUserTokenContinuation
import app.repositories.SportsAllianceRepository
import app.repositories.getUserRefreshToken
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import java.net.HttpURLConnection
import timber.log.Timber

class TokenRefreshAuthenticator(
    val fanServiceProvider: javax.inject.Provider<ProfileRepository>,
    val sportsAllianceServiceProvider: javax.inject.Provider<SportsAllianceRepository>,
    val sessionStore: DataStorePreferences,
    val appConfig: AppSession
) : Authenticator {

    @Throws(AuthenticationException::class)
    override fun authenticate(route: Route?, response: Response): Request? {

        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
            val reqAuth = response.request.header("Authorization")
            val reqFan = response.request.header("X-Fan-Access-Token")
            // Only requests that carried an Authorization or X-Fan-Access-Token header are
            // refreshed; other 401s fall through to null, as does a missing or empty refresh
            // token.
            if (reqAuth != null || reqFan != null) {
                // A missing header counts as 0; a non-numeric value makes toInt throw.
                val retryCount = response.request.header("Retry-Count")?.toInt() ?: 0

                // The lock makes concurrent 401s refresh one at a time, and runBlocking holds the
                // OkHttp thread until each suspend call finishes.
                synchronized(this) {
                    // The first 401 has no Retry-Count, so 0 + 1 passes and the retry carries "1";
                    // if that retry also gets 401, 1 + 1 > 1 and this throws.
                    if (retryCount + 1 > 1) throw AuthenticationException()
                    runBlocking {
                        fanServiceProvider.get().tokenStore.fetchAll()?.refreshToken
                    }?.takeIf { it.isNotEmpty() }?.let { refreshToken ->
                        try {
                            return if (appConfig.config.loginType == "sportsalliance") {
                                val tokenUserDto = runBlocking {
                                    sportsAllianceServiceProvider.get().getUserRefreshToken(
                                        refreshToken
                                    )
                                }
                                buildRetryRequest(
                                    response.request,
                                    retryCount + 1,
                                    tokenUserDto.accessToken.toString()
                                )
                            } else {
                                val tokenUserDto = runBlocking {
                                    val fanId = appConfig.fan?.userType?.lowercase()
                                    // Only "prospects" uses the Druid refresh; "fan", any other
                                    // value or a null fan use the user-token refresh.
                                    when (fanId) {
                                        "fan" -> RefreshUserTokenContinuation(refreshToken, fanServiceProvider.get())()
                                        "prospects" -> RefreshDruidUserContinuation(refreshToken, fanServiceProvider.get())()
                                        else -> RefreshUserTokenContinuation(refreshToken, fanServiceProvider.get())()
                                    }
                                }
                                buildRetryRequest(
                                    response.request,
                                    retryCount + 1,
                                    tokenUserDto.accessToken.toString()
                                )
                            }
                        } catch (ex: retrofit2.HttpException) {
                            Timber.e("HttpException: $ex")
                            throw AuthenticationException()
                        }
                    }
                }
            }
        }
        return null
    }

    fun buildRetryRequest(
        request: Request?,
        retryCount: Int,
        newAccessToken: String
    ): Request? {
        return request?.newBuilder()?.apply {
            // Sports Alliance tokens go in Authorization as "bearer <token>", all others as the
            // bare token; a null request makes the method return null.
            val tokenType =
                if (appConfig.config.loginType == "sportsalliance") "bearer " else ""
            header("Authorization", tokenType + newAccessToken)
            // The fan endpoints authenticate with X-Fan-Access-Token, which carries the bare token.
            if (request.header("X-Fan-Access-Token") != null) header("X-Fan-Access-Token", newAccessToken)

            // header() replaces any earlier value, so the request carries exactly one count.
            header("Retry-Count", retryCount.toString())
        }?.build()
    }
}
