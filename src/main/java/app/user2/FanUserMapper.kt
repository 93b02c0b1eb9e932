package app.user2

import com.google.android.gms.internal.ads.h_2
import com.google.android.gms.internal.ads.pw0
import com.weldaria.maker.repositories.remote.dto.profile.fanme.FanMeUserDto
import config.UserType

/** The fetched fan as the session holds it, through the stored-entity mappers; sessionId becomes the prospect id. */
fun FanMeUserDto.toFanUser(type: UserType, sessionId: String): FanUser =
    pw0.f(h_2.o(this, sessionId, type.value))
