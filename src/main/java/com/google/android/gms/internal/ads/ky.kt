package com.google.android.gms.internal.ads

import app.notification.NotificationSetting
import app.notification.Visibility
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto

/**
 * Notification settings mapper, under the name the callers give.
 */
object ky {
    /**
     * The settings as one flat list: each group, then its own notifications, which carry the
     * group's id as parentId. A visibility of "hidden" hides the setting; none start selected.
     */
    @JvmStatic
    fun f(groups: List<NotificationsDto>): List<NotificationSetting> = groups.flatMap { group ->
        listOf(group.toSetting("")) + group.notifications.orEmpty().map { it.toSetting(group.id.orEmpty()) }
    }

    private fun NotificationsDto.toSetting(parentId: String) = NotificationSetting(
        id = id.orEmpty(),
        parentId = parentId,
        name = name.orEmpty(),
        description = description.orEmpty(),
        visibility = if (visibility.equals("hidden", ignoreCase = true)) Visibility.HIDDEN else Visibility.VISIBLE,
        isSelected = false
    )
}
