/*
 * Builds the create or edit screen for a pass inside a scaffold with a back top bar. In edit mode
 * it starts a load of the pass by id, then picks either the form or an error view from the view
 * model's pass state. In create mode it opens the form empty. Retrying from the error view reruns
 * the same load.
 */
package com.weldaria.maker.ui.ralrivel.ui

import android.annotation.SuppressLint
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.analytics.AnalyticsTracker
import app.result.Result
import app.ui.error.ErrorView
import app.ui.topbar.BackTopBar
import com.lfp.rac.R
import kotlinx.coroutines.launch
import theme.LocalColors

/**
 * These suppressions cover the content lambda ignoring the scaffold padding and remember holding
 * Unit instead of a value.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "RememberReturnType")
@Composable
fun NewEditRalriVelDrawer(
    navController: NavController,
    scaffoldState: ScaffoldState,
    isNew: Boolean,
    idRalriVel: String,
    onBack: () -> Unit,
    viewModel: RalriVelViewModel = hiltViewModel(),
    telemetry: AnalyticsTracker
) {
    if (!isNew) {
        // Load the existing pass only once per composition
        remember {
            // The returned Job is dropped, and the load runs in the view model's scope rather than
            // the composition's, so leaving the screen does not cancel it.
            viewModel.viewModelScope.launch {
                GetRalriVelCoroutine(viewModel, idRalriVel)
            }
            Unit
        }
    }

    Scaffold(
        topBar = {
            BackTopBar(
                title = if (isNew) {
                    stringResource(R.string.dp_new_title)
                } else {
                    stringResource(R.string.dp_edit_title)
                },
                onBack = onBack
            )
        },
        backgroundColor = LocalColors.current.background().primary(),
        content = {
            if (isNew) {
                // A new pass has nothing to load, so the form opens with ralriVel null.
                NewEditRalriVelInfo(
                    navController = navController,
                    viewModel = viewModel,
                    resultDetailRalriVel = null,
                    isNew = true,
                    idRalriVel = idRalriVel,
                    scaffoldState = scaffoldState,
                    telemetry = telemetry
                )
            } else {
                // A value that is neither Success nor Failure matches no branch, so the content
                // area stays empty.
                val ralriVelResult = viewModel.ralriVelState.value.ralriVel
                when (ralriVelResult) {
                    is Result.Success -> {
                        // A success that carries null data also shows nothing.
                        ralriVelResult.data?.let {
                            NewEditRalriVelInfo(
                                navController = navController,
                                viewModel = viewModel,
                                resultDetailRalriVel = it,
                                isNew = false,
                                idRalriVel = idRalriVel,
                                scaffoldState = scaffoldState,
                                telemetry = telemetry
                            )
                        }
                    }
                    is Result.Failure -> {
                        // Retry reruns the same load, which sets loading and then replaces this
                        // result.
                        ErrorView(
                            error = ralriVelResult.error,
                            onButtonClick = RetryRalriVelAction(viewModel, idRalriVel)
                        )
                    }
                }
            }
        },
    )
}
