/*
 * Assembles the colours for news detail screens and news cards from the theme and optional
 * overrides, then provides them to content through LocalNewsColors and LocalNewsCardColors. Detail
 * header colours come from the layouts.headerNews overrides and card colours from the cards.news
 * overrides, each falling back to theme colours field by field. NewsColor.detailNews reads the
 * detail set back inside that content.
 */
package theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.style.ThemeOverrides
import theme.getColors

/**
 * As a static local, a new provided value recomposes the whole provided subtree instead of
 * tracking individual readers. Outside any provider, every colour is null.
 */
val LocalNewsColors = staticCompositionLocalOf {
    ModuleStyleDetailNew(
        headerBgColor = null,
        blockForeground = null,
        sectionsTitleColor = null,
        viewBgColor = null,
        textOverVideoColor = null,
        headerACategoryColor = null,
        headerATitleColor = null,
        headerADateColor = null,
        headerBCategoryColor = null,
        headerBTitleColor = null,
        headerBDateColor = null,
    )
}

@Composable
fun MakerDetailNewsColor(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit,
) {
    val themeColors = getColors()
    val mainColor = themeColors.colors
    val button = themeColors.button
    val card = themeColors.card

    // Header overrides reach only the six header A/B fields. The first five fields always come
    // straight from the theme's main and button colours.
    val headerDetailNewsColors = overrideColors.layouts?.headerNews

    val newsColor = ModuleStyleDetailNew(

        // ----> detail
        headerBgColor = mainColor.background,

        blockForeground = button.text,

        sectionsTitleColor = button.text,

        viewBgColor = button.background,

        textOverVideoColor = button.overlay,

        // ----> detail new type
        headerACategoryColor = headerDetailNewsColors?.categoryColor ?: card.secondary,

        headerATitleColor = headerDetailNewsColors?.titleColor ?: card.primary,

        headerADateColor = headerDetailNewsColors?.dateColor ?: card.secondary,

        headerBCategoryColor = headerDetailNewsColors?.categoryColor ?: mainColor.textPrimary,

        headerBTitleColor = headerDetailNewsColors?.titleColor ?: mainColor.textSecondary,

        headerBDateColor = headerDetailNewsColors?.dateColor ?: mainColor.textSecondary
    )

    val newsMainColor = getColors().colors

    // A null cards or news makes each field fall back on its own. For example, with no overrides
    // the title is textSecondary and the category is textPrimary.
    val newsColors = overrideColors.cards?.news

    val moduleNew = TextBlockView(
        backgroundColor = newsColors?.backgroundColor ?: newsMainColor.background,
        // news card
        categoryColor = newsColors?.categoryColor ?: newsMainColor.textPrimary,
        dateColor = newsColors?.dateColor ?: newsMainColor.textPrimary,
        titleColor = newsColors?.titleColor ?: newsMainColor.textSecondary,
        articleTextColor = newsColors?.descriptionColor ?: newsMainColor.textPrimary
    )

    CompositionLocalProvider(
        LocalNewsColors provides newsColor,
        LocalNewsCardColors provides moduleNew,
    ) { content() }
}

/**
 * The news colours as provided by the enclosing MakerDetailNewsColor.
 */
object NewsColor {
    val detailNews: ModuleStyleDetailNew @Composable get() = LocalNewsColors.current
}
