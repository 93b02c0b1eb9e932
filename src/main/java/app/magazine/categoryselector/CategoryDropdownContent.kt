/*
 * Renders one dropdown menu row per category, in list order. Each row gets its click handler from
 * CategorySelectedAction, which receives the shared selection and expanded state, the callback and
 * the tracker.
 */
package app.magazine.categoryselector

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsTracker
import app.model.Category

@Composable
fun ColumnScope.CategoryDropdownContent(
  categories: List<Category>,
  selectedCategory: MutableState<String>,
  onCategorySelected: (String) -> Unit,
  viewModel: AnalyticsTracker,
  expanded: MutableState<Boolean>
) {
  categories.forEach { category ->
    DropdownMenuItem(
      onClick = CategorySelectedAction(
        selectedCategory,
        category,
        onCategorySelected,
        viewModel,
        expanded
      )
    ) {
      // The label object from CategoryItemText is used as the receiver, and its invoke() draws the
      // row content.
      with(CategoryItemText(category)) { invoke() }
    }
  }
}
