/*
 * Carries guest and fan ids, a locale and notification flags keyed by string; every field is
 * nullable.
 */
package com.weldaria.maker.repositories.remote.dto.notifications

import com.squareup.moshi.Json

data class PostNotificationsDto(
    @Json(name = "guestId") val guestId: String?,
    @Json(name = "fanId") val fanId: String?,
    @Json(name = "locale") val locale: String?,
    @Json(name = "notifications") val notifications: Map<String, Boolean>?
)
