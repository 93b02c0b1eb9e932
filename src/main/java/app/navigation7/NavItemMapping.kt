package app.navigation7

import app.mapper.MappingUtils
import app.menu.MoreItem
import com.weldaria.maker.repositories.remote.dto.config.NavBarConfigDto

/**
 * A menu entry with children is the one that groups them under the More tab: its name becomes
 * moreLabel and its children, mapped the same way, its moreItems.
 */
fun NavBarConfigDto.toNavItem(): MoreItem {
    val childItems = children?.map { it.toNavItem() }
    return MoreItem(
        title = name.orEmpty(),
        page = element?.page?.let { with(MappingUtils) { it.toPage() } },
        iconKey = icon.orEmpty(),
        moreLabel = name.takeIf { !childItems.isNullOrEmpty() },
        moreItems = childItems,
    )
}
