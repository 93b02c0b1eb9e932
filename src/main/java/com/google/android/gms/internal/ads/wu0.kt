package com.google.android.gms.internal.ads

import app.entity.AuthInfoEntity
import app.user2.AuthInfo
import com.lfp.rac.R
import com.weldaria.maker.repositories.remote.dto.profile.fanme.TokenUserDto

/**
 * Auth mappers and the social network icon lookup, under the name the callers give.
 */
object wu0 {
    @JvmStatic
    fun i(entity: AuthInfoEntity): AuthInfo = AuthInfo(authToken = entity.authToken, refreshToken = entity.refreshToken)

    /** The tokens a sign-in returned; newUser and idp say whether the account was just created and where. */
    @JvmStatic
    fun h(dto: TokenUserDto): AuthInfo = AuthInfo(
        authToken = dto.accessToken.orEmpty(),
        refreshToken = dto.refreshToken.orEmpty(),
        isNewUser = dto.newUser,
        idp = dto.idp
    )

    /** The icon of a social network type; null for a type with no icon of its own. */
    @JvmStatic
    fun e(type: String?): Int? = when (type?.lowercase()) {
        "facebook" -> R.drawable.ic_facebook
        "instagram" -> R.drawable.ic_instagram
        "twitter" -> R.drawable.ic_twitter
        "x" -> R.drawable.ic_x
        else -> null
    }
}
