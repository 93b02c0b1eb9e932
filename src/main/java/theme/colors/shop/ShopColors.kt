package theme.colors.shop

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.home.style.ThemeOverrides
import theme.Colors
import theme.LocalColors

/** Colours of a store item card; every colour is nullable, so each reader needs its own fallback. */
data class ModuleStyleShop(
    val cardBackground: Color? = null,
    val titleColor: Color? = null,
    val oldPriceColor: Color? = null,
    val priceColor: Color? = null,
)

/**
 * Outside ShopColors.provide every store colour is null.
 */
val LocalShopColors: ProvidableCompositionLocal<ModuleStyleShop> = compositionLocalOf { ModuleStyleShop() }

/**
 * The cards.store overrides win for the card background and title, else the theme colours; the
 * old (struck) price takes the secondary text colour, the price the brand colour.
 */
fun shopColors(overrides: ThemeOverrides, colors: Colors) = ModuleStyleShop(
    cardBackground = overrides.cards?.store?.backgroundColor ?: colors.colors.tertiary,
    titleColor = overrides.cards?.store?.titleColor ?: colors.text.primary,
    oldPriceColor = colors.text.secondary,
    priceColor = colors.colors.primary,
)

object ShopColors {
    @Composable
    fun provide(overrides: ThemeOverrides, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalShopColors provides shopColors(overrides, LocalColors.current), content = content)
    }
}
