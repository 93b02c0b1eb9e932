package com.weldaria.maker.repositories.remote.dto.notifications

import ak.k_2

/**
 * Notifications maps each string key to a Boolean flag, and guestId and fanId may both be null.
 */
data class PostNotificationsDto(
    @k_2(name = "guestId") val guestId: String?,
    @k_2(name = "fanId") val fanId: String?,
    @k_2(name = "locale") val locale: String?,
    @k_2(name = "notifications") val notifications: Map<String, Boolean>?
)
