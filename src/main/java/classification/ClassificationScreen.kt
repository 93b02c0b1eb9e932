/*
 * Turns a Module into a ClassificationDrawer call: the header model, preset and legend flag come
 * from the module, while title visibility and both click callbacks pass through unchanged.
 */
package classification

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.Module
import app.page.PageRef
import com.weldaria.maker.football.ui.classification.ClassificationDrawer
import com.weldaria.maker.football.ui.classification.ClassificationViewModel

/**
 * The model defaults to hiltViewModel(), so callers pass one only to use their own.
 */
@Composable
fun ClassificationScreen(
    showTitle: Boolean,
    module: Module,
    model: ClassificationViewModel = hiltViewModel(),
    onPageRefClick: (PageRef) -> Unit,
    onTeamClick: (id: String, team: String) -> Unit,
) {
    ClassificationDrawer(
        isVisible = showTitle,
        headerModel = module.moduleHeaderModel,
        onHeaderButtonClick = onPageRefClick,
        onClickTeamStatSingle = onTeamClick,
        model = model,
        preset = module.preset,
        showLegend = module.showLegend
    )
}
