/*
 * Draws a category's name as a row label in 14sp themed primary text.
 */
package app.magazine.categoryselector

import theme.LocalColors
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.model.Category
import theme.typography

class CategoryItemText(
    private val category: Category,
) {
    /**
     * Extension on RowScope, so callers must bring a row receiver into scope, as the dropdown item
     * does with with().
     */
    @Composable
    fun RowScope.invoke() {
        Text(
            text = category.name,
            fontSize = 14.sp,
            color = LocalColors.current.text.primary,
            style = typography.body1,
        )
    }
}
