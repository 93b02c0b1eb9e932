/*
 * Draws a team's screen of scoreboard modules from the state held by a view model. The view
 * model's UI state is read first: while it reports loading, a progress bar replaces everything.
 * Otherwise, a successful result with a non-null value is passed to each module in turn. The
 * modules are stacked top to bottom in one full-width column.
 */
package dorrenor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import football.garroza.scoreboard.DisplayModuleGarroZaOverview
import football.statssingle.scoreboard.DisplayModuleGarroZaAttack
import football.statssingle.scoreboard.DisplayModuleGarroZaDefense
import football.garroza.scoreboard.DisplayModuleGarroZaDiscipline
import football.statssingle.scoreboard.ModuleGarroZa
import football.garroza.scoreboard.ModuleGarroZaTeamCompetitionAverage
import football.garroza.scoreboard.ModuleGarroZaTeamPlay
import com.weldaria.maker.football.ui.garroza.GarroZaViewModel
import app.result.Result
import app.components2.ProgressBarModule

/**
 * Callers may pass their own view model; when none is given, Hilt supplies it.
 */
@Composable
fun drawGarroZa(
    modifier: Modifier,
    teamId: String,
    model: GarroZaViewModel = hiltViewModel()
) {
    val uiState = model.getUiState()
    // Loading is checked before the result, so even a Success result stays hidden while loading is
    // true.
    if (uiState.loading)
        ProgressBarModule()
    else {
        // Any non-Success result, or a Success whose value is null, draws nothing at all, not even
        // a message.
        if (uiState.garroZa is Result.Success) {
            uiState.garroZa.value?.let {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top
                ) {
                    // The first module takes a bare Modifier, and each later one gets 16dp of top
                    // padding, so the spacing sits only between modules.
                    DisplayModuleGarroZaOverview(
                        Modifier,
                        it
                    )
                    // Only some modules receive teamId alongside the shared value.
                    ModuleGarroZa(
                        Modifier.padding(top = 16.dp),
                        it, teamId
                    )
                    DisplayModuleGarroZaDefense(
                        Modifier.padding(top = 16.dp),
                        it, teamId
                    )
                    DisplayModuleGarroZaAttack(
                        Modifier.padding(top = 16.dp),
                        it, teamId
                    )
                    ModuleGarroZaTeamPlay.Display(Modifier.padding(top = 16.dp), it)
                    DisplayModuleGarroZaDiscipline(
                        Modifier.padding(top = 16.dp),
                        it
                    )
                    ModuleGarroZaTeamCompetitionAverage.Display(
                        Modifier.padding(top = 16.dp),
                        it,
                        teamId
                    )
                }
            }
        }
    }
}
