/*
 * Maps a two-item menu through ItemMapper.mapItems. An item with a page becomes "generic/" plus
 * the page id and keeps its icon key. An item carrying moreItems becomes the "more" route.
 */
package consent.mapping

import app.menu.MoreItem
import app.page.AccessControl
import app.page.AccessStatus
import app.page.PageConfig
import app.page.PageType
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemMapperTest {
    private fun page(id: String) = PageConfig(
        id, "", false, PageType.MODULES, "", emptyList(), null, null, false, false,
        AccessControl(AccessStatus.PUBLIC, "", "", "", false, ""), emptyList(), null
    )

    @Test
    fun moreGroupGoesToMoreAndOtherItemsToTheirGenericPage() {
        val items = ItemMapper.mapItems(arrayListOf(
            MoreItem(title = "Home", page = page("p1"), iconKey = "home"),
            MoreItem(title = "More", moreLabel = "More", moreItems = listOf(MoreItem("Shop"))),
        ))

        assertEquals(listOf("generic/p1", "more"), items.map { it.route })
        assertEquals("home", items.first().iconKey)
    }
}
