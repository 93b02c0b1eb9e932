/*
 * Builds the colour set for highlighted news items and provides it to composed content through
 * LocalHighLightItemColors. MakerHighLightItemColor picks the set by module style. LISTNEWS uses
 * the news-card overrides, falling back to card and main theme colours. Every other style, null
 * included, uses highLightItemColors, which draws on the header-news overrides. In both sets the
 * image background is a fixed gradient from transparent to 90% black that overrides never change.
 */
package theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import theme.Colors
import theme.LocalColors

/**
 * This is the default for reads outside any provider, and every colour in it is null. Because it
 * is a compositionLocalOf, only the composables that read it recompose when the provided value
 * changes.
 */
val LocalHighLightItemColors = compositionLocalOf {
    ModuleStyleHighLightItemNew(
        highLight_without_Images_Background_From_ColorMaker = null,
        highLight_without_Images_Background_To_ColorMaker = null,
        highLight_with_Images_Background_From_ColorMaker = null,
        highLight_with_Images_Background_To_ColorMaker = null,
        highLight_CategoryColorMaker = null,
        highLight_CategoryColorMaker_withImage = null,
        highLight_Title_DataColorMaker = null,
        highLight_Title_withImageColorMaker = null,
        highLight_Title_DescriptionColorMaker = null,

        highLight_CategoryColorStandardHome = null,
        article_titleColorStandardHome = null,
        article_descriptionColorStandardHome = null,
    )
}

@Composable
fun MakerHighLightItemColor(
    overrideColors: ThemeOverrides,
    style: ModuleModel? = null,
    content: @Composable () -> Unit,
) {
    // NEXTNEWS and the else branch give identical results. For example, a null style lands in else
    // and takes the header-news colours, not the news-card ones.
    val highLightColors = when (style) {
        ModuleModel.NEXTNEWS -> highLightItemColors(overrideColors, LocalColors.current)

        ModuleModel.LISTNEWS -> {
            val themeColors = LocalColors.current
            val mainColor = themeColors.colors
            val cardStyle = themeColors.card
            // These are the news-card overrides, and when cards or news is null every field below
            // takes its fallback. Each of categoryColor, dateColor, titleColor and
            // descriptionColor fills two slots, one backed by a card colour and one by a main
            // colour. backgroundColor fills both no-image background ends.
            val newsColors = overrideColors.cards?.news

            ModuleStyleHighLightItemNew(
                highLight_without_Images_Background_From_ColorMaker = newsColors?.backgroundColor
                    ?: mainColor.background,

                highLight_without_Images_Background_To_ColorMaker = newsColors?.backgroundColor
                    ?: mainColor.background,

                highLight_with_Images_Background_From_ColorMaker = Color.Transparent,

                highLight_with_Images_Background_To_ColorMaker = Color.Black.copy(alpha = 0.9f),

                highLight_CategoryColorMaker = newsColors?.categoryColor ?: cardStyle.secondary,

                highLight_CategoryColorMaker_withImage = newsColors?.categoryColor
                    ?: mainColor.textPrimary,

                highLight_Title_DataColorMaker = newsColors?.dateColor ?: cardStyle.secondary,

                highLight_Title_withImageColorMaker = newsColors?.dateColor ?: mainColor.textPrimary,

                highLight_Title_DescriptionColorMaker = newsColors?.titleColor ?: cardStyle.primary,

                highLight_CategoryColorStandardHome = newsColors?.titleColor
                    ?: mainColor.textSecondary,

                article_titleColorStandardHome = newsColors?.descriptionColor
                    ?: cardStyle.primary,

                article_descriptionColorStandardHome = newsColors?.descriptionColor
                    ?: mainColor.textSecondary
            )
        }

        else -> highLightItemColors(overrideColors, LocalColors.current)
    }

    // Content and its descendants see highLightColors until a nested provider replaces it.
    CompositionLocalProvider(
        LocalHighLightItemColors provides highLightColors
    ) { content() }
}

/**
 * Highlighted items outside the news list: the header-news overrides (layouts.headerNews) win
 * field by field, else the theme colours; over an image the text is white on a dark gradient.
 */
fun highLightItemColors(overrideColors: ThemeOverrides, colors: Colors): ModuleStyleHighLightItemNew {
    // With layouts or headerNews null, every field falls back. For example, the category becomes
    // mainColor.primary without an image and white with one.
    val header = overrideColors.layouts?.headerNews
    val mainColor = colors.colors
    return ModuleStyleHighLightItemNew(
        highLight_without_Images_Background_From_ColorMaker = header?.backgroundColor ?: mainColor.background,
        highLight_without_Images_Background_To_ColorMaker = header?.backgroundColor ?: mainColor.background,
        highLight_with_Images_Background_From_ColorMaker = Color.Transparent,
        highLight_with_Images_Background_To_ColorMaker = Color.Black.copy(alpha = 0.9f),
        highLight_CategoryColorMaker = header?.categoryColor ?: mainColor.primary,
        highLight_CategoryColorMaker_withImage = header?.categoryColor ?: Color.White,
        highLight_Title_DataColorMaker = header?.dateColor ?: mainColor.textSecondary,
        highLight_Title_withImageColorMaker = header?.dateColor ?: Color.White,
        highLight_Title_DescriptionColorMaker = header?.titleColor ?: mainColor.textPrimary,
        highLight_CategoryColorStandardHome = header?.titleColor ?: Color.White,
        article_titleColorStandardHome = header?.descriptionColor ?: mainColor.textSecondary,
        article_descriptionColorStandardHome = header?.descriptionColor ?: Color.White,
    )
}
