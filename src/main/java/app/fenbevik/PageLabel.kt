/*
 * Maps a page configuration to a short label. Home and list pages get fixed strings, with list
 * pages labeled by their first module's type. Any other page uses its name, or "n/a" when the name
 * is empty.
 */
package app.fenbevik

import app.page.ModuleType
import app.page.PageConfig
import app.page.PageType

fun resolveLabel(page: PageConfig): String {
    val defaultLabel = "n/a"
    val customTitle = page.name

    return when (page.type) {
        PageType.HOME -> "home"

        PageType.LIST -> {
            // Only the first module decides, and index 0 is read directly, so a list page needs at
            // least one module.
            when (page.moduleList[0].moduleType) {
                ModuleType.LIST_PLAYER         -> "players"
                ModuleType.LIST_NEWS           -> "news"
                ModuleType.LIST_GALLERY        -> "galleries"
                ModuleType.LIST_VIDEO          -> "videos"
                ModuleType.LIST_FAN_DIRECTORY  -> "peñas"
                ModuleType.LIST_CALENDAR       -> "matches"
                ModuleType.LIST_MAGAZINE       -> "magazine"
                else                           -> customTitle.ifEmpty { defaultLabel }
            }
        }

        else -> customTitle.ifEmpty { defaultLabel }
    }
}
