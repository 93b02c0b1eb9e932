package com.weldaria.maker.repositories.remote.dto.profile.fanme

import ak.k_2

/**
 * All fields are nullable. newUser and refreshTokenExpiresIn may be null rather than false or
 * zero.
 */
data class TokenUserDto(
    @k_2(name = "tokenType")
    val tokenType: String?,
    @k_2(name = "accessToken")
    val accessToken: String?,
    @k_2(name = "refreshTokenExpiresIn")
    val refreshTokenExpiresIn: Int?,
    @k_2(name = "refreshToken")
    val refreshToken: String?,
    @k_2(name = "idp")
    val idp: String?,
    @k_2(name = "newUser")
    val newUser: Boolean?
)
