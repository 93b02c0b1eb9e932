/*
 * Entry point for a calendar module. It resolves the list variant from the module's variant key
 * and hands rendering to calendarDrawer, passing the module's empty state and the caller's click
 * handlers.
 */
package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.MetadataCollection
import app.page.Module
import com.weldaria.maker.football.ui.calendar.CalendarViewModel
import matchlist.MatchListVariant
import games.GamesItem
@Composable
fun calendarScreen(
    showTitle: Boolean,
    module: Module,
    metadataCollections: List<MetadataCollection>,
    viewModel: CalendarViewModel = hiltViewModel(),
    onMatchClick: (GamesItem) -> Unit,
    onButtonClick: () -> Unit,
) {
    // remember has no keys, so the variant is resolved once. A variantKey matching no
    // MatchListVariant falls back to LIST, and later changes to module.variantKey are not picked
    // up.
    var variant by remember {
        mutableStateOf(
            MatchListVariant.values().find {
                it.key == module.variantKey
            } ?: MatchListVariant.LIST
        )
    }


    calendarDrawer(
        calendarVariant = variant,
        viewModel = viewModel,
        metadataCollection = metadataCollections,
        moduleEmptyState = module.state?.empty,
        onEmptyStateClick = onButtonClick,
        onGameClick = onMatchClick
    )
}
