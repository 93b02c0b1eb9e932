/*
 * Builds digital magazine item colors from the current theme colors and hands them to descendant
 * composables through LocalDigitalMagazineColors. Callers wrap content in
 * MakerDigitalMagazineColor, and code inside reads LocalDigitalMagazineColors.current.
 */
package theme.colors.digitalmagazine

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.CompositionLocalProvider
import app.data.ThemeColorMapper
import app.home.style.ThemeOverrides
import app.style.TitleColorMapper
import theme.LocalColors

/**
 * Outside any provider this default has all colors null, so readers must handle null.
 */
val LocalDigitalMagazineColors = compositionLocalOf {
        ModuleStyleDigitalMagazineItem(
            cardColor = null,
            titleColor = null,
            dateColor = null
        )
}

@Composable
fun MakerDigitalMagazineColor(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit
) {

    val colors = LocalColors.current

    val moduleStyle = ModuleStyleDigitalMagazineItem(
        titleColor = TitleColorMapper.titleColor(colors),
        cardColor = ThemeColorMapper.cardColor(colors),
        dateColor = colors.colors.dateColor
    )

    CompositionLocalProvider(
        LocalDigitalMagazineColors provides moduleStyle
    ) {
        content()
    }
}
