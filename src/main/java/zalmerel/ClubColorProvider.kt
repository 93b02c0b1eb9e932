/*
 * Supplies club item colors to Compose content through a composition local. MakerClubColor builds
 * a ModuleStyleClubItem from the current theme colors and provides it to its content. Readers
 * outside any provider get the default, in which every color is null.
 */
package zalmerel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.data.ThemeColorMapper
import app.home.style.ThemeOverrides
import theme.LocalColors

object ClubColorProvider {

    /**
     * Used only when no MakerClubColor encloses the reader.
     */
    val LocalClubColors = compositionLocalOf<ModuleStyleClubItem> {
        ModuleStyleClubItem(
            cardImageBgColor = null,
            spacerColor = null,
            cardTextBgColor = null,
            teamTextColor = null,
            venueTextColor = null
        )
    }

    @Composable
    fun MakerClubColor(
        overrideColors: ThemeOverrides,
        content: @Composable () -> Unit
    ) {
        val colors = LocalColors.current
        // Both card backgrounds take the same mapped theme card color.
        val clubColors = ModuleStyleClubItem(
            cardImageBgColor = ThemeColorMapper.cardBackground(colors),
            spacerColor = colors.borders.standard,
            cardTextBgColor = ThemeColorMapper.cardBackground(colors),
            teamTextColor = colors.text.primary,
            venueTextColor = colors.text.secondary
        )
        CompositionLocalProvider(
            values = arrayOf(
                LocalClubColors provides clubColors,
            ),
            content = content
        )
    }
}
