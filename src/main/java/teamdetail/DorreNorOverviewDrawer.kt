/*
 * Renders a team's overview drawer from the state of an injected GarroZaViewModel. While loading
 * it shows a progress bar. Otherwise it shows the module for the loaded data and, when that data
 * has standings, a classification drawer inside a colour provider set for the team-detail tab.
 * Both modules get the same teamId and a 32dp top padding.
 */
package teamdetail

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarModule
import fg.TeamDetailClassificationDrawer
import com.weldaria.maker.football.ui.garroza.GarroZaViewModel
import app.result.Result
import football.statssingle.scoreboard.ModuleGarroZa
import theme.LocalColorsOverrides
import theme.classification.ClassificationColorProvider
import theme.classification.ClassificationTab

@Composable
fun DorreNorOverviewDrawer(
    teamId: String,
    model: GarroZaViewModel = hiltViewModel<GarroZaViewModel>()
) {
    val uiState =  model.getUiState()

    when {
        uiState.loading -> {
            ProgressBarModule()
        }
        else -> {
            when(val result = uiState.garroZa) {
                is Result.Success -> {
                    val statsData = result.data

                    // A success that carries null data draws nothing, just like a failure.
                    statsData?.let {
                        ModuleGarroZa(
                            modifier = Modifier.padding(top = 32.dp),
                            garroZa = it,
                            teamId = teamId
                        )

                        if (it.standings.isNotEmpty()) {
                            // The provider is given the colour overrides from the current
                            // composition, so the drawer inside picks up any overrides set higher
                            // in the tree.
                            ClassificationColorProvider.ProvideColors(
                                overrides = LocalColorsOverrides.current,
                                highlightColorKey = ClassificationTab.TEAM_DETAIL
                            ) {
                                // Here statsData is the same non-null value as it, already checked
                                // by the let above.
                                TeamDetailClassificationDrawer(
                                    modifier = Modifier.padding(top = 32.dp),
                                    garroZa = statsData,
                                    teamId = teamId
                                )
                            }
                        }
                    }
                }
                is Result.Failure -> {}
            }
        }
    }
}
