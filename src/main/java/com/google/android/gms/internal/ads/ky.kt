package com.google.android.gms.internal.ads

import app.model.Image
import app.model.ImageMetadata
import app.nav.model.NavItem
import app.nav.model.NavItemList
import app.notification.NotificationSetting
import com.bumptech.glide.manager.g_2
import app.notification.Visibility
import com.weldaria.maker.repositories.remote.dto.notifications.NotificationsDto
import com.weldaria.maker.repositories.remote.dto.shop.ShopDtoList

/**
 * Notification settings and shop articles mappers, under the names the callers give.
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

    /**
     * Shop articles as nav items: the url is the route, the price goes to width and the old
     * price to height, as the shop item drawers read them; a missing price is 0 and hides it.
     */
    @JvmStatic
    fun h(dto: ShopDtoList): NavItemList = NavItemList(dto.data.orEmpty().map {
        NavItem(
            note = it.id.orEmpty(),
            title = it.name.orEmpty(),
            route = it.url.orEmpty(),
            icon = it.image?.let { image -> g_2.q(image) } ?: Image("", "", "", "", ImageMetadata("", "")),
            width = it.price ?: 0f,
            height = it.oldPrice ?: 0f
        )
    })
}
