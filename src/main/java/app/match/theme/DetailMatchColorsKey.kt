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

/** The streak badges' colours: a win, a loss and a draw. */
private val STREAK_WIN = Color(0xFF2E7D32)
private val STREAK_LOSS = Color(0xFFC62828)
private val STREAK_DRAW = Color(0xFF757575)

/** The accessibility preset that draws the match header's own content dark, for a light image. */
const val HERO_FOOTBALL_PRESET_DARK = "dark"

object DetailMatchColorsKey {
    val current: ModuleStyleDetailMatch
        @Composable get() = LocalDetailMatchColors.current

    /**
     * Provides the detail match colours to [content]: the match-item colours of [theme]'s
     * cards.match overrides and the current theme (also for the goal scorers, attendance and
     * countdown), fixed streak colours, and for the header's back and TV buttons white,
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
            scoreBgColor = item.scoreBgColor,
            scoreLiveBgColor = item.scoreLiveBgColor,
            liveTagTextColor = item.liveTagTextColor,
            liveTagBgColor = item.liveTagBgColor,
            goalPlayersNickNameColor = item.teamTextColor,
            goalPlayersTimeColor = item.dateTextColor,
            showStreakBoxBgColorW = STREAK_WIN,
            showStreakBoxBgColorL = STREAK_LOSS,
            showStreakBoxBgColorE = STREAK_DRAW,
            showStreakTextColorV = Color.White,
            showStreakTextColorD = Color.White,
            showStreakTextColorE = Color.White,
            attendanceIconColor = item.venueTextColor,
            attendanceTextColor = item.venueTextColor,
            countDownTitleTextColor = item.dateTextColor,
            countDownTextColor = item.scoreTextColor,
            buttonBackColor = headerContent,
            showTvIconTintColor = match?.buttonColor ?: headerContent,
            showTvTextColor = match?.buttonColor ?: headerContent,
        )
        CompositionLocalProvider(LocalDetailMatchColors provides colors, content = content)
    }
}
