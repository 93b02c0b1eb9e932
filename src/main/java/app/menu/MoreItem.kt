package app.menu

import app.page.PageConfig

/**
 * One entry of the navigation menu: a bar item or a More-menu item. The page it opens may be
 * missing; moreLabel marks the item that groups moreItems under the More tab.
 */
data class MoreItem(
    val title: String,
    val page: PageConfig? = null,
    val iconKey: String = "",
    val moreLabel: String? = null,
    val moreItems: List<MoreItem>? = null,
)
