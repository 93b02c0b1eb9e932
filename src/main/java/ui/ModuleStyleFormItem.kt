/*
 * Holds an optional color for each styled part of a form: title and description text, backgrounds,
 * switches, error text, the submit button, input fields and attached files.
 */
package ui

import androidx.compose.ui.graphics.Color

/**
 * Every color is nullable, so a style may leave any part unset; input borders have separate colors
 * for idle, editing and error states, and inputs and submit each have a disabled background.
 */
data class ModuleStyleFormItem(
    val titleColor: Color?,
    val descriptionColor: Color?,
    val backgroundColor: Color?,
    val backgroundWithPadding: Color?,
    val switchSelected: Color?,
    val switchNotSelected: Color?,
    val switchHTMLText: Color?,
    val errorText: Color?,

    val submitTextColor: Color?,
    val submitBackgroundColor: Color?,
    val submitBackgroundDisabledColor: Color?,

    val inputLabelColor: Color?,
    val inputValueColor: Color?,
    val inputPlaceholderColor: Color?,
    val inputIconColor: Color?,
    val inputBackgroundColor: Color?,
    val inputBackgroundDisabledColor: Color?,
    val inputBorderNotEditingColor: Color?,
    val inputBorderEditingColor: Color?,
    val inputBorderWithErrorColor: Color?,
    val inputAttachFileButtonTextColor: Color?,

    val fileBackgroundColor: Color?,
    val fileBorderColor: Color?,
    val fileTextColor: Color?,
    val fileCloseIconColor: Color?,
)
