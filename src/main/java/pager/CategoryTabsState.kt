package pager

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** State handed from a categorized screen to its CategorizedTabRow; the tab row follows the pager. */
class CategoryTabsState

@Composable
fun rememberCategoryTabsState(): CategoryTabsState = remember { CategoryTabsState() }
