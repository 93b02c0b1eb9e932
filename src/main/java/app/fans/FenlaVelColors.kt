package app.fans

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * Default when no provider is above: all colors null, so the fan-directory cards need a
 * FenlaVelColors above them.
 */
val LocalFansColors = compositionLocalOf {
    ModuleStyleFans(null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null)
}

/**
 * The theme overrides carry no fan-directory block, so both card variants take their colors from
 * the enclosing theme; overrideColors is taken like the other module color providers.
 */
@Composable
fun FenlaVelColors(
    overrideColors: ThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = LocalColors.current
    val card = colors.colors.background
    val title = colors.colors.title
    val body = colors.colors.body
    val tagBg = colors.button.background
    val tag = colors.button.text
    val icons = colors.icon.tint
    val fansColors = ModuleStyleFans(
        cardABgColor = card, cardATitleColor = title, cardATagColor = tag, cardABgTagColor = tagBg,
        cardAIconsRrSsColor = icons, cardACompleteAddressColor = body, cardAMainTelephoneColor = body,
        cardASecondaryTelephoneColor = body, cardAEmailColor = body, cardAWebsiteColor = body,
        cardBBgColor = card, cardBTitleColor = title, cardBTagColor = tag, cardBBgTagColor = tagBg,
        cardBIconsRrSsColor = icons, cardBCompleteAddressColor = body, cardBMainTelephoneColor = body,
        cardBSecondaryTelephoneColor = body, cardBEmailColor = body, cardBWebsiteColor = body,
    )
    CompositionLocalProvider(LocalFansColors provides fansColors, content = content)
}
