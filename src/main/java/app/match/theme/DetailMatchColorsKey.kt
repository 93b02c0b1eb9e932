package app.match.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Outside DetailMatchColorsKey every detail match colour is null.
 */
val LocalDetailMatchColors: ProvidableCompositionLocal<ModuleStyleDetailMatch> = compositionLocalOf { ModuleStyleDetailMatch() }

/** The accessibility preset that draws the match header's own content dark, for a light image. */
const val HERO_FOOTBALL_PRESET_DARK = "dark"

object DetailMatchColorsKey {
    val current: ModuleStyleDetailMatch
        @Composable get() = LocalDetailMatchColors.current

    /**
     * Provides the detail match colours to [content]: the match-item colours of [theme]'s
     * cards.match overrides and the current theme, and for the header's back and TV buttons white,
     * or black with the [preset] [HERO_FOOTBALL_PRESET_DARK]; the match button colour override
     * wins for the TV button.
     */
    @Composable
    operator fun invoke(theme: ThemeOverrides, preset: String, content: @Composable () -> Unit) {
        val match = theme.cards?.match
        val item = matchItemColors(match, LocalColors.current)
        val headerContent = if (preset == HERO_FOOTBALL_PRESET_DARK) Color.Black else Color.White
        val colors = ModuleStyleDetailMatch(
            dateTextColor = item.dateTextColor,
            teamTextColor = item.teamTextColor,
            scoreTextColor = item.scoreTextColor,
            venueTextColor = item.venueTextColor,
            competitionTextColor = item.competitionTextColor,
            buttonBackColor = headerContent,
            showTvIconTintColor = match?.buttonColor ?: headerContent,
            showTvTextColor = match?.buttonColor ?: headerContent,
        )
        CompositionLocalProvider(LocalDetailMatchColors provides colors, content = content)
    }
}
