/*
 * Composes the interests settings screen: on first composition it asks the view model to load
 * interests, then renders from the view model's two states. While either the load or a save is
 * loading, a full-screen progress bar replaces the content; otherwise a failed save shows a
 * snackbar and the load result picks the body. A successful non-empty list shows the interest
 * drawer above a save button, an empty list shows an empty view, and a failed load shows an error
 * view whose button retries. The save button and retry go through the action classes, which update
 * those same states.
 */
package com.weldaria.maker.core.ui.favourites

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import theme.getColors
import com.lfp.rac.R
import app.ui.error.EmptyView
import app.ui.error.ErrorView
import app.onboarding.InterestDrawer
import app.components2.ProgressBarFullScreen
import app.result.Result
import common.components.snackbar.ShowSnackbarMessage
import theme.LocalColors
import theme.getObjectStyle
import app.ui.topbar.BackTopBar

@SuppressLint("UnusedMaterialScaffoldPaddingParameter", "RememberReturnType")
@Composable
fun SettingInterestsScreen(
    scaffoldState: ScaffoldState,
    model: SettingInterestsViewModel = hiltViewModel(),
    onShowOptions: () -> Unit,
) {
    val context = LocalContext.current
    // remember with no keys runs the load once when the screen enters composition, not on each
    // recomposition; its returned value is unused, hence the RememberReturnType suppression.
    remember { model.getInterestsStatic(context) }
    val colors = LocalColors.current
    Scaffold(
        topBar = {
            BackTopBar(title = stringResource(R.string.interests), onBack = onShowOptions)
        },
        backgroundColor = colors.background,
    ) { padding ->
        if (!model.interestsState.value.loading && !model.saveInterestState.value.loading) {
            // A failed save is reported in a snackbar while the interests stay on screen
            when (model.saveInterestState.value.saveInterest) {
                is Result.Success -> Unit
                is Result.Failure -> {
                    ShowSnackbarMessage(
                        scaffoldState,
                        stringResource(R.string.save_favourite_team_error)
                    )
                }
            }
            when (val interestsResult = model.interestsState.value.interests) {
                is Result.Success -> {
                    // A Success holding a null value renders nothing in the scaffold body: no
                    // list, empty view or error.
                    interestsResult.value?.let { interests ->
                        if (interests.isNotEmpty()) {
                            Column(
                                modifier = Modifier
                                    .padding(padding)
                                    .fillMaxSize(),
                                verticalArrangement = Arrangement.SpaceBetween,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                // Weight 1 gives the drawer all height left after the 48dp button,
                                // which keeps the button pinned at the bottom.
                                Box(modifier = Modifier.weight(1f)) {
                                    InterestDrawer(interests)
                                }
                                // A new action is built on each recomposition, capturing the list
                                // currently shown, so a click saves that list.
                                Button(
                                    onClick = SaveSelectedInterestsAction(model, interests),
                                    modifier = Modifier
                                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                                        .height(48.dp)
                                        .fillMaxWidth(),
                                    shape = RoundedCornerShape(getObjectStyle().corners.buttonRadius()),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = LocalColors.current.colors.primary(),
                                        contentColor = getColors().chip.text
                                    ),
                                    content = {
                                        Text(
                                            stringResource(R.string.save),
                                        )
                                    }
                                )
                            }
                        } else {
                            // Shown when the load succeeded with a list of zero interests.
                            EmptyView(text = stringResource(R.string.no_results_available))
                        }
                    }
                }
                is Result.Failure -> {
                    // Retry calls the same load as the first composition, reusing this
                    // composable's context.
                    ErrorView(interestsResult.error, onButtonClick = RetryLoadInterestsAction(model, context))
                }
            }
        } else {
            // Also covers a save in progress, so the list and button are hidden while saving.
            ProgressBarFullScreen()
        }
    }
}
