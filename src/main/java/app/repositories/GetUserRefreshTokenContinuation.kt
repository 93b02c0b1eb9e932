/*
 * Exchanges a refresh token for new auth tokens with the refresh_token grant, stores them and
 * returns them; unlike getUserAuthToken, every failure surfaces as HttpException.
 */
package app.repositories

import com.google.android.gms.internal.ads.u00
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import retrofit2.HttpException

suspend fun SportsAllianceRepository.getUserRefreshToken(refreshToken: String): UserAuthTokenResponseSportsAllianceDto {
        val response = api.getUserRefreshToken(
            authorization = "basic " + u00.i("${config.tenantKeySportsAlliance}:${config.tenantSecretSportsAlliance}"),
            tenant = xTenantAppKey(),
            origin = config.clubUrlEnvironmentSportsAlliance,
            grantType = "refresh_token",
            refreshToken = refreshToken
        )
        val body = response.body()

        // The type check also rejects a null body, so a successful response without content still
        // throws HttpException and stores nothing.
        if (response.isSuccessful && body is UserAuthTokenResponseSportsAllianceDto) {
            storeAuthTokens(body)

            return body
        } else {
            throw HttpException(response)
        }
    }
