package com.google.android.gms.internal.ads

import app.entity.FanEntity
import app.user2.FanUser

/**
 * Entity to model mappers of the session, under the name the callers give.
 */
object pw0 {
    /** The stored fan as the session holds it; what the entity does not keep stays empty. */
    @JvmStatic
    fun f(entity: FanEntity): FanUser = FanUser(
        uuid = entity.uuid,
        email = entity.email,
        gender = "",
        name = entity.name,
        surname = entity.surname,
        lastname = "",
        birthdate = "",
        phone = "",
        address = "",
        zip = "",
        city = "",
        province = "",
        provinceCode = "",
        country = entity.country,
        registrationDate = "",
        avatar = entity.avatar,
        noSendDataToThirds = entity.noSendDataToThirds,
        extendedProperties = emptyList(),
        userType = entity.userType,
        prospectId = entity.prospectId
    )
}
