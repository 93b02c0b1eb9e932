/*
 * Passes a page module's header model, preset and legend flag to the competition standings drawer.
 * Header-button taps and team taps are routed back to the caller.
 */
package classificationcompetition

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.page.Module
import app.page.PageRef
import com.weldaria.maker.football.ui.classification.competition.ClassificationCompetitionDrawer
import com.weldaria.maker.football.ui.classification.competition.ClassificationCompetitionViewModel

/**
 * The standings of a whole competition (MODULE_CLASSIFICATION_COMPETITION); preset and legend
 * visibility come from the module, as for the team standings.
 */
object ClassificationCompetitionScreen {

    /**
     * The default hiltViewModel() gives the instance scoped to the nearest ViewModelStoreOwner;
     * callers may pass their own.
     */
    @Composable
    fun show(
        showTitle: Boolean,
        module: Module,
        model: ClassificationCompetitionViewModel = hiltViewModel(),
        onPageRefClick: (PageRef) -> Unit,
        onTeamClick: (id: String, team: String) -> Unit,
    ) {
        // Team taps pass their id and team values unchanged to onTeamClick.
        ClassificationCompetitionDrawer(
            visible = showTitle,
            headerModel = module.moduleHeaderModel,
            onHeaderButtonClick = onPageRefClick,
            onClickTeamStatSingle = onTeamClick,
            viewModel = model,
            preset = module.preset,
            showLegend = module.showLegend
        )
    }
}
