/*
 * Describes a notification entry that nests child entries of its own type, forming a tree; every
 * field may be null.
 */
package com.weldaria.maker.repositories.remote.dto.notifications

import com.squareup.moshi.Json

data class NotificationsDto(
    @Json(name = "id") val id: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "visibility") val visibility: String?,
    @Json(name = "notifications") val notifications: List<NotificationsDto>?
)
