/*
 * Supplies module header colours to composables through a composition local.
 * MakerModuleHeaderColor combines the theme's LocalColors with the optional moduleHeader overrides
 * into a ModuleStylesModuleHeaderItem and provides it to its content, where descendants read
 * LocalGalnoRex.current. Outside that provider the local yields an item whose colours are all
 * null, so readers must handle null.
 */
package galnorex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import app.home.style.ThemeOverrides
import theme.LocalColors

/**
 * compositionLocalOf, so only composables that read it recompose when a provider supplies a
 * different item; the factory below is used only where no provider is above the reader.
 */
public val LocalGalnoRex: ProvidableCompositionLocal<ModuleStylesModuleHeaderItem> =
	compositionLocalOf {
		ModuleStylesModuleHeaderItem(
			moduleHeaderTitleColor = null,
			moduleHeaderPrimaryButtonBackgroundColor = null,
			moduleHeaderPrimaryButtonTextColor = null,
			moduleHeaderPrimaryButtonBackgroundDisabledColor = null,
			moduleHeaderSecondaryButtonBackgroundColor = null,
			moduleHeaderSecondaryButtonTextColor = null,
			moduleHeaderSecondaryButtonBackgroundDisabledColor = null,
			moduleHeaderNeutralButtonBackgroundColor = null,
			moduleHeaderNeutralButtonTextColor = null,
			moduleHeaderNeutralButtonBackgroundDisabledColor = null
		)
	}

/**
 * Provides the module header colors to [content], using the overrides where set
 * and the theme colors otherwise.
 */
@Composable
public fun MakerModuleHeaderColor(
	overridesColors: ThemeOverrides,
	content: @Composable () -> Unit
) {
	val colors = LocalColors.current
	// Null when either modules or moduleHeader is unset, and then every slot below takes its theme
	// colour.
	val moduleHeader = overridesColors.modules?.moduleHeader
	// One override feeds several slots: buttonBackgroundColor sets both the normal and disabled
	// background of all three button kinds, and buttonColor sets their text, so once overridden,
	// disabled buttons keep the enabled background.
	CompositionLocalProvider(
		LocalGalnoRex provides ModuleStylesModuleHeaderItem(
			moduleHeaderTitleColor = moduleHeader?.titleColor ?: colors.colors.title,
			moduleHeaderPrimaryButtonBackgroundColor = moduleHeader?.buttonBackgroundColor ?: colors.chip.background,
			moduleHeaderPrimaryButtonTextColor = moduleHeader?.buttonColor ?: colors.chip.text,
			moduleHeaderPrimaryButtonBackgroundDisabledColor = moduleHeader?.buttonBackgroundColor ?: colors.chip.background,
			moduleHeaderSecondaryButtonBackgroundColor  = moduleHeader?.buttonBackgroundColor ?: colors.gradient.background,
			moduleHeaderSecondaryButtonTextColor = moduleHeader?.buttonColor ?: colors.gradient.text,
			moduleHeaderSecondaryButtonBackgroundDisabledColor = moduleHeader?.buttonBackgroundColor ?: colors.gradient.disabledBackground,
			moduleHeaderNeutralButtonBackgroundColor = moduleHeader?.buttonBackgroundColor ?: colors.shape.background,
			moduleHeaderNeutralButtonTextColor = moduleHeader?.buttonColor ?: colors.shape.text,
			moduleHeaderNeutralButtonBackgroundDisabledColor = moduleHeader?.buttonBackgroundColor ?: colors.shape.disabledBackground,
		),
		content = content
	)
}
