/*
 * Builds the two colour sets of video cards, one for the highlighted item and one for a plain list
 * item. Each colour comes from the `cards.video` theme overrides when set, and otherwise from the
 * theme's colours. Both functions read the same six override fields with the same fallbacks, so a
 * mapping changed in one must be changed in the other to keep the two cards alike.
 */
package com.google.android.gms.internal.ads

import app.home.style.ThemeOverrides
import theme.Colors
import ui.theme.colors.ModuleStyleHighLightItemVideo
import ui.theme.colors.ModuleStyleVideosItem

/**
 * Video card colours the minifier moved here: the `cards.video` overrides, else the theme's.
 */
object aw0 {
    /** The highlighted video item's colours, from the same overrides and theme colours as [b]. */
    @JvmStatic
    fun a(themeOverrides: ThemeOverrides, colors: Colors): ModuleStyleHighLightItemVideo {
        // A null `cards` or `video` leaves this null, so every colour below falls back to the
        // theme. If only some override colours are set, each field takes its own override or its
        // own theme colour.
        val video = themeOverrides.cards?.video
        return ModuleStyleHighLightItemVideo(
            cardBgColor = video?.backgroundColor ?: colors.colors.tertiary,
            cardTitleColor = video?.titleColor ?: colors.text.primary,
            cardCategoryColor = video?.categoryColor ?: colors.colors.primary,
            cardDateColor = video?.dateColor ?: colors.text.secondary,
            bgIconPlayColor = video?.playBackgroundColor ?: colors.borders.accent(),
            iconPlayColor = video?.playColor ?: colors.card.icon(),
        )
    }

    /**
     * Colours of a plain video list item. The fields and fallbacks match [a] one for one, so the
     * two differ only in the model they return.
     */
    @JvmStatic
    fun b(themeOverrides: ThemeOverrides, colors: Colors): ModuleStyleVideosItem {
        val video = themeOverrides.cards?.video
        return ModuleStyleVideosItem(
            cardBgColor = video?.backgroundColor ?: colors.colors.tertiary,
            cardTitleColor = video?.titleColor ?: colors.text.primary,
            cardCategoryColor = video?.categoryColor ?: colors.colors.primary,
            cardDateColor = video?.dateColor ?: colors.text.secondary,
            bgIconPlayColor = video?.playBackgroundColor ?: colors.borders.accent(),
            iconPlayColor = video?.playColor ?: colors.card.icon(),
        )
    }
}
