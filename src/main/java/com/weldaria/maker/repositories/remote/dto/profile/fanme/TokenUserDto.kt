/*
 * Moshi model of a token response: access and refresh token strings, an integer
 * refreshTokenExpiresIn, an idp string and a newUser flag, each null when missing.
 */
package com.weldaria.maker.repositories.remote.dto.profile.fanme

import com.squareup.moshi.Json

data class TokenUserDto(
    @Json(name = "tokenType")
    val tokenType: String?,
    @Json(name = "accessToken")
    val accessToken: String?,
    @Json(name = "refreshTokenExpiresIn")
    val refreshTokenExpiresIn: Int?,
    @Json(name = "refreshToken")
    val refreshToken: String?,
    @Json(name = "idp")
    val idp: String?,
    @Json(name = "newUser")
    val newUser: Boolean?
)
