package app.repositories

import com.google.android.gms.internal.ads.u00
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import retrofit2.HttpException

suspend fun SportsAllianceRepository.getUserRefreshToken(refreshToken: String): UserAuthTokenResponseSportsAllianceDto {
        val response = sportsAllianceApi.getUserRefreshToken(
            basicAuth = "basic " + u00.i("${config.tenantKeySportsAlliance}:${config.tenantSecretSportsAlliance}"),
            sessionId = xTenantAppKey(),
            siteUrl = config.clubUrlEnvironmentSportsAlliance,
            grantType = "refresh_token",
            refreshToken = refreshToken
        )
        // The type check also rejects a null body, so a successful empty response throws
        // HttpException and nothing is saved.
        val body = response.body()

        if (response.isSuccessful && body is UserAuthTokenResponseSportsAllianceDto) {
            saveFanToken(body)

            return body
        } else {
            throw HttpException(response)
        }
    }
