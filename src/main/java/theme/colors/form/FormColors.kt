/*
 * Builds one set of form colours from the form module's overrides and the theme colours in
 * LocalColors, and provides it to the content through LocalFormColors. Outside a MakerTheme,
 * LocalColors holds the light theme, so the fallbacks are light colours. Error text and error
 * border use SemanticColors' negative50, which neither overrides nor theme change.
 */
package theme.colors.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.home.style.ThemeOverrides
import app.theme.colors2.SemanticColors
import theme.LocalColors
import ui.LocalFormColors
import ui.ModuleStyleFormItem

/**
 * Provides the form colours to [content]: the form module's overrides (module.form for the card,
 * modules.form for inputs and submit button) win field by field, else the theme colours.
 */
@Composable
fun FormColors(overrides: ThemeOverrides, content: @Composable () -> Unit) {
    val colors = LocalColors.current
    // Either source may be null. Every field it feeds then falls back to a theme colour.
    val card = overrides.module?.form
    val form = overrides.modules?.form
    val error = SemanticColors().negative50
    // This value is computed once, so the idle input border and the file border always match,
    // whether they use the override or the divider colour.
    val inputBorder = form?.inputBorderColor ?: colors.dimension.dividerColor
    // One card background override feeds both backgroundColor and backgroundWithPadding. Without
    // it they split: screen background versus card colour (tertiary). Switch, input value,
    // disabled input and editing-border colours take no override.
    val formColors = ModuleStyleFormItem(
        titleColor = card?.titleColor ?: colors.text.primary,
        descriptionColor = form?.descriptionColor ?: colors.text.secondary,
        backgroundColor = card?.backgroundColor ?: colors.background,
        backgroundWithPadding = card?.backgroundColor ?: colors.colors.tertiary,
        switchSelected = colors.colors.primary,
        switchNotSelected = colors.text.secondary,
        switchHTMLText = colors.text.primary,
        errorText = error,
        submitTextColor = form?.submitColor ?: colors.chip.text,
        submitBackgroundColor = form?.submitBackgroundColor ?: colors.chip.background,
        submitBackgroundDisabledColor = colors.chip.disabledBackground,
        inputLabelColor = form?.inputLabelColor ?: colors.text.primary,
        inputValueColor = colors.text.primary,
        inputPlaceholderColor = form?.inputPlaceholderColor ?: colors.text.secondary,
        inputIconColor = form?.inputIconColor ?: colors.text.primary,
        inputBackgroundColor = form?.inputBackgroundColor ?: colors.background,
        inputBackgroundDisabledColor = colors.dimension.dividerColor,
        inputBorderNotEditingColor = inputBorder,
        inputBorderEditingColor = colors.colors.primary,
        inputBorderWithErrorColor = error,
        inputAttachFileButtonTextColor = form?.inputAttachFileButtonTextColor ?: colors.colors.primary,
        fileBackgroundColor = colors.colors.tertiary,
        fileBorderColor = inputBorder,
        fileTextColor = colors.text.primary,
        fileCloseIconColor = form?.inputIconColor ?: colors.text.primary,
    )
    CompositionLocalProvider(LocalFormColors provides formColors, content = content)
}
