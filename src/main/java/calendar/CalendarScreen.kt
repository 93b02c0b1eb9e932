package calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.MetadataCollection
import app.page.ModuleModel
import com.weldaria.maker.football.ui.calendar.CalendarViewModel
import matchlist.MatchListVariant
import games.GamesItem
@Composable
fun calendarScreen(
    visible: Boolean,
    module: ModuleModel,
    metaDataCollection: List<MetadataCollection>,
    viewModel: CalendarViewModel = hiltViewModel(),
    onGameClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // Without a key, the variant is resolved only once, so later changes to the module config do
    // not reach it.
    var variant by remember {
        mutableStateOf(
            MatchListVariant.values().find {
                // An unknown or absent variant key falls back to LIST.
                it.key == module.moduleConfig.variant
            } ?: MatchListVariant.LIST
        )
    }


    calendarDrawer(
        calendarVariant = variant,
        viewModel = viewModel,
        metadataCollection = metaDataCollection,
        moduleEmptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick,
        onGameClick = onGameClick
    )
}
