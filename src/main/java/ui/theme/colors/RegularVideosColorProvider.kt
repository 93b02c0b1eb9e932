/*
 * Picks a video card color set for a section type and provides it to the content subtree through a
 * composition local. Theme colors from LocalColors are read first, so this must run inside a
 * composition; content then reads the result via VideosColor.regularItemVideo.
 */
package ui.theme.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import com.google.android.gms.internal.ads.aw0
import theme.LocalColors

/**
 * Without a provider above, readers get an instance whose six colors are all null.
 */
val LocalRegularVideosColor = compositionLocalOf { ModuleStyleVideosItem(null,null,null,null,null,null) }

@Composable
fun provideRegularVideosColor(
    themeOverrides: ThemeOverrides,
    config: VideoSectionType? = null,
    content : @Composable () -> Unit,
){
    val colors = LocalColors.current
    val regularVideosColors = when(config){
        // Detail screens use the video card overrides, falling back to the theme colors
        VideoSectionType.DETAIL -> {
            // Each color uses the override only when cards, video and that field are all non-null;
            // if cards is null, all six fall back.
            ModuleStyleVideosItem(
                cardBgColor = themeOverrides.cards?.video?.backgroundColor ?: colors.colors.background(),
                cardTitleColor = themeOverrides.cards?.video?.titleColor ?: colors.button.primary(),
                cardCategoryColor = themeOverrides.cards?.video?.categoryColor ?: colors.button.secondary(),
                cardDateColor = themeOverrides.cards?.video?.dateColor ?: colors.button.secondary(),
                bgIconPlayColor = themeOverrides.cards?.video?.playBackgroundColor ?: colors.borders.accent(),
                iconPlayColor = themeOverrides.cards?.video?.playColor ?: colors.card.icon()
            )
        }
        else -> {
            // Every other type, including the default null config, goes to aw0.b with the
            // overrides and theme colors.
            aw0.b(themeOverrides, colors)
        }
    }
    CompositionLocalProvider(
        LocalRegularVideosColor provides regularVideosColors,
        content = content
    )
}
