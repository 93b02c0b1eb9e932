/*
 * Shows one team's stats: a full-screen progress bar while the view model reports loading, and a
 * Scaffold with a back top bar titled with teamName. The Scaffold content branches on the view
 * model's Result. A failure shows an error view whose button re-runs the fetch, and a success
 * draws GarroZaDrawer for teamId. The view model starts its own first fetch, so this screen only
 * reads state and triggers retries.
 */
package com.weldaria.maker.football.ui.garroza

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.components2.ProgressBarFullScreen
import app.result.Result
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import theme.Theme
import velrelix.GarroZaDrawer

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun GarroZaScreen(
    teamId: String,
    teamName: String,
    viewModel: GarroZaViewModel = hiltViewModel(),
    onBack: () -> Unit
) {
    // The progress bar is emitted outside the Scaffold, so it is drawn alongside it rather than
    // replacing it.
    if (viewModel.getUiState().loading) {
        ProgressBarFullScreen()
    }


    Scaffold(
        topBar = {
            BackTopBar(
                title = teamName,
                onBack = onBack,
            )
        },
        backgroundColor = Theme.colors.screenBackground,
        content = {
            when (val stats = viewModel.getUiState().garroZa) {
                is Result.Failure -> {
                    // Retrying sets loading again, which clears this error until the new result
                    // arrives.
                    ErrorView(
                        error = stats.error,
                        onButtonClick = {
                            viewModel.getGarroZa()
                        }
                    )
                }

                is Result.Success -> {
                    // While loading, the state holds Success(null), so nothing is drawn here.
                    stats.value?.let {
                        GarroZaDrawer(
                            garroZa = it,
                            teamId = teamId
                        )
                    }
                }
            }
        }
    )
}
