/*
 * Resolves six header colours for the video detail screen and exposes them to descendant
 * composables through LocalMakerDetailVideosColors. Each colour takes its override from
 * themeOverrides.layouts.headerVideo when present and otherwise falls back to a LocalColors token.
 * This means a LocalColors provider must sit above this function, and content reads the result
 * from LocalMakerDetailVideosColors.current.
 */
package ui.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Default for reads outside MakerDetailVideosColor, where consumers see every colour as null.
 */
val LocalMakerDetailVideosColors = compositionLocalOf {
    ModuleStyleDetailVideo(null, null, null, null, null, null)
}

@Composable
fun MakerDetailVideosColor(
    themeOverrides: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val colorsTokens = LocalColors.current
    // If layouts or headerVideo is null, the whole chain is null, so all six colours fall back to
    // tokens together.
    val tagColor = themeOverrides.layouts?.headerVideo?.tagColor ?: colorsTokens.colors.primary
    val dateColor = themeOverrides.layouts?.headerVideo?.dateColor ?: colorsTokens.button.normal
    val titleColor = themeOverrides.layouts?.headerVideo?.titleColor ?: colorsTokens.button.pressed
    val categoryColor = themeOverrides.layouts?.headerVideo?.categoryColor ?: colorsTokens.button.normal
    val descriptionColor = themeOverrides.layouts?.headerVideo?.descriptionColor ?: colorsTokens.button.normal
    val tagBgColor = themeOverrides.layouts?.headerVideo?.tagBackgroundColor ?: colorsTokens.colors.secondary

    CompositionLocalProvider(
        LocalMakerDetailVideosColors provides ModuleStyleDetailVideo(
            headerTagColor = tagColor,
            headerDateColor = dateColor,
            headerTitleColor = titleColor,
            headerCategoryColor = categoryColor,
            headerDescriptionColor = descriptionColor,
            headerTagBgColor = tagBgColor
        )
    ) {
        content()
    }
}
