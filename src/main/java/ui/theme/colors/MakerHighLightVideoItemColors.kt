/*
 * Chooses the colour set for highlighted video cards based on the section the cards appear in. It
 * publishes that set through LocalMakerHighLightVideoItemColors for the content lambda. It reads
 * LocalColors, so a provider of that local must sit above it.
 */
package ui.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import com.google.android.gms.internal.ads.aw0
import theme.LocalColors

/**
 * Fallback when no provider is present, with all six colours null.
 */
val LocalMakerHighLightVideoItemColors = compositionLocalOf {
    ModuleStyleHighLightItemVideo(null, null, null, null, null, null)
}

@Composable
fun MakerHighLightVideoItemColor(
    themeOverrides: ThemeOverrides,
    moduleVideoSection: VideoSectionType? = null,
    content: @Composable () -> Unit
) {
    val colorsTokens = LocalColors.current
    // The next-videos and latest-videos sections build the style from cards.video overrides with
    // token fallbacks; for example, a missing backgroundColor gives colors.secondary. Any other
    // section, including the default null, passes the same overrides and tokens to aw0.a instead.
    var moduleStyleHighLightItemVideo: ModuleStyleHighLightItemVideo = when (moduleVideoSection) {
        VideoSectionType.NEXTVIDEOS, VideoSectionType.MODULELATESTVIDEOS -> {
            ModuleStyleHighLightItemVideo(
                cardBgColor = themeOverrides.cards?.video?.backgroundColor
                    ?: colorsTokens.colors.secondary,
                cardTitleColor = themeOverrides.cards?.video?.titleColor
                    ?: colorsTokens.button.pressed,
                cardCategoryColor = themeOverrides.cards?.video?.categoryColor
                    ?: colorsTokens.button.normal,
                cardDateColor = themeOverrides.cards?.video?.dateColor
                    ?: colorsTokens.button.normal,
                bgIconPlayColor = themeOverrides.cards?.video?.playBackgroundColor
                    ?: colorsTokens.borders.standard,
                iconPlayColor = themeOverrides.cards?.video?.playColor
                    ?: colorsTokens.card.background
            )
        }
        else -> aw0.a(themeOverrides, colorsTokens)
    }
    CompositionLocalProvider(
        LocalMakerHighLightVideoItemColors provides moduleStyleHighLightItemVideo
    ) {
        content()
    }
}
