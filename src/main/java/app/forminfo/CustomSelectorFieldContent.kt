/*
 * Draws a read-only outlined text field with an exposed dropdown menu under it, and must be called
 * inside an ExposedDropdownMenuBox because its receiver scope supplies ExposedDropdownMenu. The
 * text shown comes from the selections map, or from initialValue while that map is empty. One
 * expanded state is shared by the trailing icon, the dismiss action and every item's click action,
 * so all of them read and receive the same object. Item clicks are handled by
 * ResetSelectionAction, which gets the option, the selections map, the callback and the expanded
 * state.
 */
package app.forminfo

import theme.LocalColors
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import form.Configuration2
import form.FormOption
import app.page.Preset
import form.input.InputType
import ui.getFormColors
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ExposedDropdownMenuBoxScope.CustomSelectorFieldContent(
    selections: SnapshotStateMap<String, String>,
    initialValue: String,
    expanded: MutableState<Boolean>,
    focusRequester: MutableState<FocusRequester>,
    onValueEntered: (Int, String, InputType, Configuration2?, Boolean, Preset) -> Unit,
    questionIndex: Int,
    enabled: Boolean,
    parsedPreset: Preset,
    dropDownItemList: List<FormOption>,
    parsedConfig: Configuration2
) {
    // If selections has any entry, its first value in iteration order is shown and initialValue is
    // ignored; an empty map falls back to initialValue.
    val text = if (selections.isNotEmpty()) {
        selections.values.first()
    } else {
        initialValue
    }

    // Each !! throws a NullPointerException if getFormColors() leaves that colour null, so the
    // theme must set all four input colours.
    val fieldColors = TextFieldDefaults.outlinedTextFieldColors(
        textColor = getFormColors().inputValueColor!!,
        backgroundColor = getFormColors().inputBackgroundColor!!,
        focusedBorderColor = getFormColors().inputBorderEditingColor!!,
        unfocusedBorderColor = getFormColors().inputBorderNotEditingColor!!
    )

    val textStyle = getTypography().body1
    val shape = RoundedCornerShape(getObjectStyle().cornerRadius.medium())

    // The requester is read from the shared state during composition, so putting a new
    // FocusRequester into it recomposes the field with the new one attached.
    val parsedModifier = Modifier
        .focusRequester(focusRequester.value)
        .height(52.dp)
        .fillMaxWidth()

    // Built again on every recomposition; parsedConfig is not given to it, unlike the per-item
    // actions.
    val selectorValueChange = SelectorValueChangeAction(onValueEntered, questionIndex, enabled, parsedPreset)

    // With readOnly set, typing cannot edit the text, so the shown value changes only through
    // selections or initialValue.
    OutlinedTextField(
        value = text,
        onValueChange = selectorValueChange,
        modifier = parsedModifier,
        readOnly = true,
        textStyle = textStyle,
        trailingIcon = { DropdownIconContent(expanded) },
        colors = fieldColors,
        shape = shape
    )

    // Reading the value here makes this composable recompose whenever the shared expanded state
    // changes, which opens or closes the menu.
    val isExpanded = expanded.value

    // Keyed on the MutableState object, so the same dismiss action survives recompositions and a
    // new one is built only when a different state object is passed.
    val onDismiss = remember(expanded) {
        CloseStateAction(expanded)
    }

    ExposedDropdownMenu(
        expanded = isExpanded,
        onDismissRequest = onDismiss,
        modifier = Modifier.background(color = getColors().background)
    ) {
        // One item per option, in list order; an empty list gives an empty menu.
        dropDownItemList.forEach { option ->
            val resetAction = ResetSelectionAction(selections, option, onValueEntered, questionIndex, parsedConfig, enabled, parsedPreset, expanded)
            
            DropdownMenuItem(
                onClick = resetAction
            ) {
                Text(
                    text = option.name,
                    color = LocalColors.current.text.primary,
                    fontSize = 14.sp,
                    style = getTypography().body1
                )
            }
        }
    }
}
