/*
 * Covers three parts of the theme: ThemeMode.of reading a settings string, themeColors picking
 * colours by mode with brand and secondary overrides, and the order of the default brand tones.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import app.theme2.BrandSecondaryOverride
import app.theme2.CustomColorScheme
import app.theme2.DefaultColorScheme
import org.junit.Assert.assertEquals
import org.junit.Test

class ThemeTest {

    @Test
    fun themeModeFromSettings() {
        assertEquals(ThemeMode.DARK, ThemeMode.of("Dark"))
        assertEquals(ThemeMode.LIGHT, ThemeMode.of("light"))
        // "Dark" maps to DARK while "light" and the empty string both map to LIGHT.
        assertEquals(ThemeMode.LIGHT, ThemeMode.of(""))
    }

    @Test
    fun colorsFollowModeAndBrandOverrides() {
        // Only the sixth colour is set, and the test expects it as the light chip background.
        val brand = CustomColorScheme(null, null, null, null, null, Color.Red, null, null, null, null)
        val light = themeColors(ThemeMode.LIGHT, brand)
        assertEquals(Color.White, light.background)
        assertEquals(Color.Red, light.chip.background)
        assertEquals(Color.Black, themeColors(ThemeMode.DARK, brand).background)

        val secondary = BrandSecondaryOverride(null, null, null, null, Color.Green, null, null, null, null, null)
        // With the override's fifth colour set, the gradient background is Green; without an
        // override, it is the brand's tone 700.
        assertEquals(Color.Green, themeColors(ThemeMode.LIGHT, brand, secondary).gradient.background)
        assertEquals(brand.getTone700(), light.gradient.background)
    }

    @Test
    fun defaultBrandTonesRunFromLightestToDarkest() {
        val scheme = DefaultColorScheme()
        val tones = with(scheme) { listOf(getTone50(), getTone100(), getTone200(), getTone300(), getTone400(), getTone500(), getTone600(), getTone700(), getTone800(), getTone900()) }
        val lightness = tones.map { it.luminance() }
        // Luminance must not rise from tone 50 to tone 900; equal neighbours still pass.
        assertEquals(lightness.sortedDescending(), lightness)
    }
}
