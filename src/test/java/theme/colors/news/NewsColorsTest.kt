/*
 * Checks how news colours choose between theme overrides and the light theme. The section header
 * takes the module header colour when one is given, and otherwise the theme title. The highlighted
 * item takes the header-news overrides field by field and falls back on theme colours or white for
 * each field left null.
 */
package theme.colors.news

import androidx.compose.ui.graphics.Color
import app.home.style.GalnoRex
import app.home.style.HeaderNewsColors
import app.home.style.Layouts
import app.home.style.Modules
import app.home.style.ThemeOverrides
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.ThemeMode
import theme.themeColors

class NewsColorsTest {

    private val colors = themeColors(ThemeMode.LIGHT)

    @Test
    fun sectionHeaderTakesModuleHeaderOverrideElseThemeTitle() {
        // Red sits in the third slot of GalnoRex, the fourth module; every other override is null.
        val overrides = ThemeOverrides(modules = Modules(null, null, null, GalnoRex(null, null, Color.Red), null))
        assertEquals(Color.Red, sectionHeaderColors(overrides, colors).sectionTextColor)
        assertEquals(colors.colors.title, sectionHeaderColors(ThemeOverrides.noOverrides, colors).sectionTextColor)
    }

    @Test
    fun highlightedItemTakesHeaderNewsOverridesFieldByField() {
        // Only the first field is set: both category colours take Blue, while the title colours
        // fall back to textSecondary and to White.
        val header = HeaderNewsColors(Color.Blue, null, null, null, null, null)
        val item = highLightItemColors(ThemeOverrides(layouts = Layouts(null, null, header, null)), colors)
        assertEquals(Color.Blue, item.highLight_CategoryColorMaker)
        assertEquals(Color.Blue, item.highLight_CategoryColorMaker_withImage)
        assertEquals(colors.colors.textSecondary, item.highLight_Title_DataColorMaker)
        assertEquals(Color.White, item.highLight_Title_withImageColorMaker)
    }
}
