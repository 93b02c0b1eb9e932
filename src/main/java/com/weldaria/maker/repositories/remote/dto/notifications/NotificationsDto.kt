package com.weldaria.maker.repositories.remote.dto.notifications

import ak.k_2

/**
 * Recursive: notifications holds nested NotificationsDto entries, and any field may be null.
 */
data class NotificationsDto(
    @k_2(name = "id") val id: String?,
    @k_2(name = "name") val name: String?,
    @k_2(name = "description") val description: String?,
    @k_2(name = "visibility") val visibility: String?,
    @k_2(name = "notifications") val notifications: List<NotificationsDto>?
)
