/*
 * Handles a click on one category entry: shows its name, flips the menu's open flag, reports the
 * category id and logs an analytics event.
 */
package app.magazine.categoryselector

import app.analytics.AnalyticsTracker
import app.analytics.ScreenRouteResolver
import androidx.compose.runtime.MutableState
import app.config.Screen
import app.model.Category

class CategorySelectedAction(
    private val selectedName: MutableState<String>,
    private val category: Category,
    private val onCategoryChange: (String) -> Unit,
    private val telemetry: AnalyticsTracker,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        selectedName.value = category.name
        // Items are clicked while the menu is open, so flipping true to false closes it.
        expanded.value = !isExpanded(expanded)
        // Callers receive the id, while the field displays the name.
        onCategoryChange(category.id)
        val analyticsRequest = ScreenRouteResolver(Screen.MAGAZINES_CATEGORY).resolve(category.name, "")
        telemetry.trackEvent(analyticsRequest, null)
    }
}
