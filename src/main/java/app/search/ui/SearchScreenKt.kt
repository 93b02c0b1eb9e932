/*
 * Shows the search drawer inside the search colour provider, passing it the telemetry tracker, the
 * cancel and element-click callbacks, and a remembered category-tabs state.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.analytics.AnalyticsTracker
import com.weldaria.maker.core.ui.search.SearchDrawer
import pager.rememberCategoryTabsState
import styles.theme.search.ProvideMakerSearchColors
import theme.LocalColorsOverrides

@Composable
fun SearchScreen(
    telemetry: AnalyticsTracker,
    onClickCancel: () -> Unit,
    onElementClick: (Any) -> Unit,
) {
    val tabsState = rememberCategoryTabsState()
    // The colour overrides in scope here are passed to the provider, which wraps the drawer.
    ProvideMakerSearchColors(LocalColorsOverrides.current) {
        SearchDrawer(
            telemetry,
            onClickCancel,
            tabsState,
            onElementClick = onElementClick
        )
    }
}
