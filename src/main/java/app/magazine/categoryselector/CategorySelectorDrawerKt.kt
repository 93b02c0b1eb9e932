/*
 * Builds a read-only exposed dropdown for picking a magazine category. The composable owns two
 * remembered states, the shown name and the open flag. It hands both to CategoryDropdownContent,
 * which creates one CategorySelectedAction per category; that action writes the name, closes the
 * menu and forwards the id. The field, its arrow icon and the menu all read the same open flag
 * through isExpanded, so one write updates all three.
 */
package app.magazine.categoryselector

import theme.LocalColors
import app.analytics.AnalyticsTracker
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lfp.rac.R
import app.model.Category
import theme.colors
import theme.objectStyle
import theme.spacings
import theme.typography

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun categorySelectorDrawer(
    categories: List<Category>,
    telemetry: AnalyticsTracker,
    onCategoryChange: (String) -> Unit
) {
    // Empty means nothing has been chosen yet, and the field then shows the all-categories string
    // resource. Picking a category named Sport makes the field show Sport.
    val state = remember { mutableStateOf("") }
    val expanded = remember { mutableStateOf(false) }
    ExposedDropdownMenuBox(
        expanded = isExpanded(expanded),
        modifier = Modifier.padding(start = spacings.horizontal, end = spacings.horizontal, bottom = 24.dp),
        onExpandedChange = {
            expanded.value = !isExpanded(expanded)
        }
    ) {
        OutlinedTextField(
            value = state.value.ifEmpty { stringResource(R.string.filter_all_categories) },
            readOnly = true,
            modifier = Modifier
                .height(52.dp)
                .fillMaxWidth(),
            onValueChange = IgnoreCategoryChange,
            shape = RoundedCornerShape(objectStyle.corners.medium),
            trailingIcon = {
                Icon(
                    imageVector = if (isExpanded(expanded)) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = colors.icon.tint,
                )
            },
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = LocalColors.current.text.primary,
                backgroundColor = colors.background,
                focusedBorderColor = colors.dimension.border(),
                unfocusedBorderColor = colors.dimension.border(),
            ),
            textStyle = typography.formInput,
        )

        ExposedDropdownMenu(
            expanded = isExpanded(expanded),
            onDismissRequest = { expanded.value = false },
            modifier = Modifier.background(color = colors.background),
        ) {
            CategoryDropdownContent(state, expanded, telemetry, categories, onCategoryChange)
        }
    }
}

@Composable
fun CategoryDropdownContent(
    selectedName: MutableState<String>,
    expanded: MutableState<Boolean>,
    telemetry: AnalyticsTracker,
    categories: List<Category>,
    onCategoryChange: (String) -> Unit,
) {
    // Creates one item per list entry, in list order, so an empty list gives an empty menu.
    categories.forEach { category ->
        DropdownMenuItem(
            onClick = CategorySelectedAction(selectedName, category, onCategoryChange, telemetry, expanded),
        ) {
            // Draws the label with this item's row as receiver
            with(CategoryItemText(category)) { invoke() }
        }
    }
}

/**
 * Reads the value during composition, so callers recompose when the flag changes.
 */
fun isExpanded(state: MutableState<Boolean>): Boolean = state.value
