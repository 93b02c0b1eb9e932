/*
 * Resolves news card colours, taking each from the news-card theme override when set and otherwise
 * from the current theme, and provides them to the wrapped content through a composition local.
 */
package theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Outside MakerNewsColor, readers get a no-argument TextBlockView.
 */
val LocalNewsCardColors =
    compositionLocalOf<TextBlockView> { TextBlockView() }

@Composable
fun MakerNewsColor(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current
    // Any null link in the override chain selects the theme colour; descriptionColor maps to
    // articleTextColor.
    val newsColors = TextBlockView(
        backgroundColor = overrideColors.cards?.news?.backgroundColor ?: colors.colors.background,
        categoryColor = overrideColors.cards?.news?.categoryColor ?: colors.colors.contentSecondary,
        dateColor = overrideColors.cards?.news?.dateColor ?: colors.colors.contentSecondary,
        titleColor = overrideColors.cards?.news?.titleColor ?: colors.colors.content,
        articleTextColor = overrideColors.cards?.news?.descriptionColor ?: colors.colors.contentSecondary,
    )
    CompositionLocalProvider(
        LocalNewsCardColors provides newsColors,
        content = content
    )
}
