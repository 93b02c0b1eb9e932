package theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.home.style.ThemeOverrides
import theme.getColors

/**
 * Every color is null here. These values are what readers get when no MakerDetailNewsColor is
 * above them.
 */
val LocalNewsColors = staticCompositionLocalOf {
    ModuleStyleDetailNew(
        headerDetailBgColor = null,
        headerDetailForegroundColor = null,
        headerDetailSectionsTitleColor = null,
        detailViewBgColor = null,
        imageOverVideoColorMaker = null,
        shortNew_CategoryColor = null,
        shortNew_titleColor = null,
        shortNew_dateColor = null,
        longNew_CategoryColor = null,
        longNew_titleColor = null,
        longNew_dateColor = null,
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

    // A null layouts or headerNews falls back to theme colors for every field. Otherwise each
    // override wins field by field.
    val headerDetailNewsColors = overrideColors.layouts?.headerNews

    val newsColor = ModuleStyleDetailNew(

        // ----> detail
        headerDetailBgColor = mainColor.background,

        headerDetailForegroundColor = button.text,

        headerDetailSectionsTitleColor = button.text,

        detailViewBgColor = button.background,

        imageOverVideoColorMaker = button.overlay,

        // ----> detail new type
        shortNew_CategoryColor = headerDetailNewsColors?.categoryColor ?: card.secondary,

        shortNew_titleColor = headerDetailNewsColors?.titleColor ?: card.primary,

        shortNew_dateColor = headerDetailNewsColors?.dateColor ?: card.secondary,

        longNew_CategoryColor = headerDetailNewsColors?.categoryColor ?: mainColor.textPrimary,

        longNew_titleColor = headerDetailNewsColors?.titleColor ?: mainColor.textSecondary,

        longNew_dateColor = headerDetailNewsColors?.dateColor ?: mainColor.textSecondary
    )

    val newsMainColor = getColors().colors

    // Card colors are overridden from cards.news, separately from layouts.headerNews.
    val newsColors = overrideColors.cards?.news

    val moduleNew = NewsColors(
        newsCardBackgroundColor = newsColors?.backgroundColor ?: newsMainColor.background,
        // news card
        newsCardCategoryColor = newsColors?.categoryColor ?: newsMainColor.textPrimary,
        newsCardDateColor = newsColors?.dateColor ?: newsMainColor.textPrimary,
        newsCardTitleColor = newsColors?.titleColor ?: newsMainColor.textSecondary,
        newsCardDescriptionColor = newsColors?.descriptionColor ?: newsMainColor.textPrimary
    )

    // Both locals are provided together, so content sees the detail and card colors from one set
    // of overrides.
    CompositionLocalProvider(
        LocalNewsColors provides newsColor,
        LocalNewsCardColors provides moduleNew,
    ) { content() }
}
