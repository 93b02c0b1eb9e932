/*
 * Resolves the player card colours once and hands them down the composition. provide reads the
 * theme from LocalColors, takes each of eight colours from the cards.player overrides or a theme
 * fallback, and installs the result in a static local. cardPlayer and getCardPlayer then read it
 * anywhere below. Outside provide, readers get the default, whose colours are all null.
 */
package app.styles.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Static local: providing a different value recomposes the whole subtree under the provider
 * instead of tracking each reader.
 */
private val LocalCardPlayerColors: ProvidableCompositionLocal<ModuleStylePlayerCard> = staticCompositionLocalOf {
    ModuleStylePlayerCard(
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null
    )
}

/** Player card colours: the cards.player overrides, each falling back to the current theme. */
object CardColorsLocal {
    val current: ModuleStylePlayerCard
        @Composable get() = LocalCardPlayerColors.current

    @Composable
    fun provide(overrides: ThemeOverrides, content: @Composable () -> Unit) {
        val theme = LocalColors.current
        // This is null when the overrides have no cards or no player entry, so every colour below
        // takes its theme fallback.
        val player = overrides.cards?.player
        val bg = player?.backgroundColor ?: theme.colors.background()
        val imageBg = player?.imageBackgroundColor ?: theme.colors.primary()
        val numberBg = player?.numberBackgroundColor ?: theme.colors.primary()
        val name = player?.nameColor ?: theme.colors.title()
        val number = player?.numberColor ?: theme.button.text()
        val position = player?.positionColor ?: theme.colors.body()
        val statTitle = player?.statTitleColor ?: theme.colors.body()
        val statValue = player?.statValueColor ?: theme.colors.title()
        // Arguments are positional. The same eight colours fill the 24 slots as three repeats in
        // this exact order, so reordering either list mixes up the colours.
        val colors = ModuleStylePlayerCard(
            bg, imageBg, numberBg, name, number, position, statTitle, statValue,
            bg, imageBg, numberBg, name, number, position, statTitle, statValue,
            bg, imageBg, numberBg, name, number, position, statTitle, statValue
        )
        CompositionLocalProvider(LocalCardPlayerColors provides colors, content = content)
    }
}

val cardPlayer: ModuleStylePlayerCard
    @Composable get() = CardColorsLocal.current

// Same JVM name as the cardPlayer getter otherwise.
@JvmName("readCardPlayer")
@Composable
fun getCardPlayer(): ModuleStylePlayerCard = CardColorsLocal.current

/** Player detail header colours; every colour is null until a screen provides its own. */
val DetailColorsLocal: ProvidableCompositionLocal<ModuleStyleDetailPlayer> = staticCompositionLocalOf {
    ModuleStyleDetailPlayer(
        null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null, null, null
    )
}
