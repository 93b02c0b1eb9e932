/*
 * Supplies gallery card colors to composed content through a composition local. MakerRalviRio
 * resolves each color from the gallery section of the theme overrides, falls back to LocalColors
 * tokens, and provides the result around content. Readers outside it receive the all-null default.
 */
package ralvirio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Used when no MakerRalviRio wraps the caller, so every color here is null.
 */
val LocalGalleryColors = compositionLocalOf {
    GalleryItemColors(null, null, null, null, null, null, null, null, null, null, null, null, null)
}

@Composable
fun MakerRalviRio(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit,
) {
    val colors = LocalColors.current
    val colorsToken = colors.colors
    val regularCard = colors.card

    // One override feeds several slots: backgroundColor fills both card backgrounds, and
    // titleColor, dateColor and categoryColor each fill their A, B and C variants. The fallbacks
    // differ, with variant A using the card text styles and variants B and C using the general
    // text tokens.
    val galleryColors = GalleryItemColors(
        cardBgColorA = overrideColors.cards?.gallery?.backgroundColor ?: colorsToken.background,
        regularTitleColorA = overrideColors.cards?.gallery?.titleColor ?: regularCard.titleText(),
        regularDateColorA = overrideColors.cards?.gallery?.dateColor ?: regularCard.bodyText(),
        regularCategoryColorA = overrideColors.cards?.gallery?.categoryColor ?: regularCard.bodyText(),
        cardBgColorB = overrideColors.cards?.gallery?.backgroundColor ?: colorsToken.background,
        regularTitleColorB = overrideColors.cards?.gallery?.titleColor ?: colorsToken.text,
        regularDateColorB = overrideColors.cards?.gallery?.dateColor ?: colorsToken.textSecondary,
        regularCategoryColorB = overrideColors.cards?.gallery?.categoryColor ?: colorsToken.textSecondary,
        regularTitleColorC = overrideColors.cards?.gallery?.titleColor ?: colorsToken.text,
        regularDateColorC = overrideColors.cards?.gallery?.dateColor ?: colorsToken.textSecondary,
        regularCategoryColorC = overrideColors.cards?.gallery?.categoryColor ?: colorsToken.textSecondary,
        pillColor = overrideColors.cards?.gallery?.pillColor ?: colorsToken.text,
        pillBackgroundColor = overrideColors.cards?.gallery?.pillBackgroundColor ?: colorsToken.background,
    )

    // Only content composed inside this block sees galleryColors, while siblings and ancestors
    // keep the outer value.
    CompositionLocalProvider(LocalGalleryColors provides galleryColors) {
        content()
    }
}
