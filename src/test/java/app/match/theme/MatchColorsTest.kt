/*
 * Checks that matchItemColors takes each colour from the MatchColors override when it is non-null
 * and otherwise from the light theme's colours, including when no override object is given at all.
 */
package app.match.theme

import androidx.compose.ui.graphics.Color
import app.home.style.MatchColors
import org.junit.Assert.assertEquals
import org.junit.Test
import theme.ThemeMode
import theme.themeColors

class MatchColorsTest {

    @Test
    fun overrideWinsElseThemeColour() {
        val colors = themeColors(ThemeMode.LIGHT)
        // Only the Red and Blue slots are set, so every null slot must fall back to the theme.
        val match = MatchColors(null, null, null, null, Color.Red, null, null, null, null, null, Color.Blue, null)
        val item = matchItemColors(match, colors)
        assertEquals(Color.Red, item.dateTextColor)
        assertEquals(Color.Blue, item.liveTagBgColor)
        assertEquals(colors.text.primary, item.teamTextColor)
        assertEquals(colors.colors.primary, matchItemColors(null, colors).liveTagBgColor)
    }
}
