package theme.colors.news

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.Colors
import theme.LocalColors

/**
 * Outside a provider, readers get a null sectionTextColor and must handle it.
 */
val LocalSectionHeaderColors =
    compositionLocalOf<ModuleStyleHeaderSection> { ModuleStyleHeaderSection(null) }

/**
 * A null moduleModel goes to the else branch, so the overrides apply.
 */
@Composable
fun MakerSectionHeaderColor(
    overrideColors: ThemeOverrides,
    moduleModel: ModuleModel?= null,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current

    // These modules ignore the overrides and take the theme's button content colour
    val moduleStyle = when (moduleModel) {
        ModuleModel.NEXTVIDEOS,
        ModuleModel.RELATEDNEWS,
        ModuleModel.RELATEDVIDEOS -> {
            ModuleStyleHeaderSection(
                sectionTextColor = colors.button.content
            )
        }

        else -> sectionHeaderColors(overrideColors, colors)
    }

    CompositionLocalProvider(
        LocalSectionHeaderColors provides moduleStyle,
        content = content
    )
}

/**
 * The section title takes the module header's title override, else the theme's title colour.
 */
fun sectionHeaderColors(overrideColors: ThemeOverrides, colors: Colors) = ModuleStyleHeaderSection(
    sectionTextColor = overrideColors.modules?.moduleHeader?.titleColor ?: colors.colors.title
)
