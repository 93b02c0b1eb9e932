/*
 * Holds an access and refresh token pair with their issue and expiry times as strings, plus token
 * type, audience, username and an integer expiresIn.
 */
package user.model

data class UserAuthTokenSportsAlliance(
    val accessToken: String,
    val accessTokenExpiresUtc: String,
    val accessTokenIssuedUtc: String,
    val audience: String,
    val expiresIn: Int,
    val refreshToken: String,
    val refreshTokenExpiresUtc: String,
    val refreshTokenIssuesUtc: String,
    val tokenType: String,
    val username: String
)
