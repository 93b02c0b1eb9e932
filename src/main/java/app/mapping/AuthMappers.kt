/*
 * Converts the auth token DTOs: a request becomes an ordered name-to-value map through reflection,
 * and a response becomes the domain token.
 */
package app.mapping

import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenRequestSportsAllianceDto
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenResponseSportsAllianceDto
import kotlin.reflect.full.memberProperties
import user.model.UserAuthTokenSportsAlliance

fun UserAuthTokenRequestSportsAllianceDto.toFieldMap(): LinkedHashMap<String, Any?> {
    val descriptor = UserAuthTokenRequestSportsAllianceDto::class.memberProperties
    // The LinkedHashMap keeps the order in which memberProperties yields the properties;
    // getter.call reads each value from this instance, so null fields stay as null entries.
    return descriptor.associateTo(LinkedHashMap()) {
        it.name to it.getter.call(this)
    }
}

/**
 * Null strings become empty and a null expiresIn becomes 0, so a missing field and an explicit
 * empty or zero value map to the same token.
 */
fun UserAuthTokenResponseSportsAllianceDto.toAuthToken(): UserAuthTokenSportsAlliance = UserAuthTokenSportsAlliance(
    accessToken = accessToken.orEmpty(),
    accessTokenExpiresUtc = accessTokenExpiresUtc.orEmpty(),
    accessTokenIssuedUtc = accessTokenIssuedUtc.orEmpty(),
    audience = audience.orEmpty(),
    expiresIn = expiresIn ?: 0,
    refreshToken = refreshToken.orEmpty(),
    refreshTokenExpiresUtc = refreshTokenExpiresUtc.orEmpty(),
    refreshTokenIssuesUtc = refreshTokenIssuesUtc.orEmpty(),
    tokenType = tokenType.orEmpty(),
    username = username.orEmpty()
)
