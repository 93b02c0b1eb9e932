/*
 * Token reply that maps snake_case and dot-prefixed JSON keys, such as .expires, onto camelCase
 * properties through the @Json names.
 */
package com.weldaria.maker.repositories.remote.dto.sportsalliance

import com.squareup.moshi.Json

/**
 * expiresIn is read as a number, while every other time value arrives as an unparsed string.
 */
data class UserAuthTokenResponseSportsAllianceDto(
    @Json(name = "access_token") val accessToken: String?,
    @Json(name = ".expires") val accessTokenExpiresUtc: String?,
    @Json(name = ".issued") val accessTokenIssuedUtc: String?,
    @Json(name = "audience") val audience: String?,
    @Json(name = "expires_in") val expiresIn: Int?,
    @Json(name = "refresh_token") val refreshToken: String?,
    @Json(name = "refresh_token_expires") val refreshTokenExpiresUtc: String?,
    @Json(name = "refresh_token_issued") val refreshTokenIssuesUtc: String?,
    @Json(name = "token_type") val tokenType: String?,
    @Json(name = "userName") val username: String?
)
