/*
 * Builds the match-card colour set from the settings' cards.match overrides, laid over the current
 * theme, and publishes it through a composition local. matchItemColors is a plain function, so
 * DetailMatchColorsKey reuses its result for the detail colours. provide reads
 * LocalColors.current, so it has to run inside a theme that supplies LocalColors. Readers go
 * through getMatchColors or MatchColorsLocal.current and get the nearest provided set, or the
 * default ModuleStyleMatchItem() when no provide encloses them.
 */
package app.match.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.MatchColors
import app.home.style.ThemeOverrides
import theme.Colors
import theme.LocalColors

/**
 * Outside MatchColorsLocal.provide every match colour is null.
 */
val LocalMatchColors: ProvidableCompositionLocal<ModuleStyleMatchItem> = compositionLocalOf { ModuleStyleMatchItem() }

/**
 * Kotlin callers use getMatchColors, while Java callers see the method as readMatchColors.
 */
@Composable
@JvmName("readMatchColors")
fun getMatchColors(): ModuleStyleMatchItem = LocalMatchColors.current

/**
 * Each match colour is the `cards.match` override where the settings set it, else the theme's;
 * the live ("direct") colours serve the live text, tag and backgrounds.
 */
fun matchItemColors(match: MatchColors?, colors: Colors): ModuleStyleMatchItem {
    // This one live text colour fills five fields: the team, score, venue and competition live
    // text and the live tag text. A single directTextIconColor override recolours all five, and
    // without that override they are white.
    val liveText = match?.directTextIconColor ?: Color.White
    // The live background fills cardLiveBgColor, scoreLiveBgColor and liveTagBgColor, and falls
    // back to the theme's primary colour.
    val liveBackground = match?.directMatchBackgroundColor ?: colors.colors.primary
    // Two fallbacks differ from their neighbours. scoreLiveTextColorList falls back to the theme
    // primary, not white. textMonthAboveCard falls back to the primary text colour, while
    // dateTextColor falls back to secondary for the same dateColor override. For example, with
    // match null the date reads colors.text.secondary but the month above the card reads
    // colors.text.primary.
    return ModuleStyleMatchItem(
        dateTextColor = match?.dateColor ?: colors.text.secondary,
        teamTextColor = match?.teamColor ?: colors.text.primary,
        teamLiveTextColor = liveText,
        scoreTextColor = match?.scoreColor ?: colors.text.primary,
        scoreLiveTextColor = liveText,
        scoreLiveTextColorList = match?.directTextIconColor ?: colors.colors.primary,
        venueTextColor = match?.venueColor ?: colors.text.secondary,
        venueLiveTextColor = liveText,
        textButtonColor = match?.buttonColor ?: colors.chip.text,
        seasonTextColor = match?.seasonColor ?: colors.text.secondary,
        cardBgColor = match?.backgroundColor ?: colors.colors.tertiary,
        cardLiveBgColor = liveBackground,
        competitionTextColor = match?.competitionColor ?: colors.text.secondary,
        competitionLiveTextColor = liveText,
        scoreBgColor = match?.scoreBackgroundColor ?: colors.background,
        scoreLiveBgColor = liveBackground,
        buttonBgColor = match?.buttonBackgroundColor ?: colors.chip.background,
        textMonthAboveCard = match?.dateColor ?: colors.text.primary,
        liveTagTextColor = liveText,
        liveTagBgColor = liveBackground,
    )
}

object MatchColorsLocal {
    /**
     * Returns the top-level local itself, so providing through either name reaches the same
     * readers. The qualified name is needed because this property shadows the top-level one.
     */
    val LocalMatchColors: ProvidableCompositionLocal<ModuleStyleMatchItem>
        get() = app.match.theme.LocalMatchColors

    val current: ModuleStyleMatchItem
        @Composable get() = app.match.theme.LocalMatchColors.current

    /**
     * Provides the match colours of [overrides] and the current theme to [content].
     */
    @Composable
    fun provide(overrides: ThemeOverrides, content: @Composable () -> Unit) {
        // The set is rebuilt each time provide recomposes, from overrides and LocalColors, so a
        // theme change reaches content with no extra state.
        CompositionLocalProvider(
            app.match.theme.LocalMatchColors provides matchItemColors(overrides.cards?.match, LocalColors.current),
            content = content,
        )
    }
}
