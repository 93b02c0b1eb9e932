/*
 * Renders one card for a pass result, with its title, subtitle, description, an edit button and a
 * download button, and drives the download through RalriVelViewModel. Pressing download runs
 * RalriVelSelectAction with the selected-id state, the download-trigger state and the shared
 * dialogVisible reference. While dialogVisibleState is true, the composable starts the view model
 * download once and then reacts to downloadRalriVelState. On success it opens the returned link;
 * on failure it hands the error message to the view model. In both cases it clears the selection.
 * A separate telemetry event is sent whenever dialogVisible holds true.
 */
package com.weldaria.maker.ui.ralrivel.ui

import theme.defaultContentColor
import theme.LocalColors
import app.analytics.AnalyticsTracker
import app.analytics.EventBuilder
import app.analytics.ScreenRouteResolver
import android.annotation.SuppressLint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.lfp.rac.R
import app.components2.ProgressBarModule
import app.result.Result
import app.ralrivel.compose.RalriVelElementComposables
import app.config.Screen
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import model.DeleteDigitalPassResult
import app.navigation.openUrl
import theme.buttonContentColor
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

@SuppressLint("RememberReturnType")
@Composable
fun RalriVelElement(
    navController: NavController,
    viewModel: RalriVelViewModel,
    ralriVel: DeleteDigitalPassResult,
    onClickEditRalriVel: (String) -> Unit,
    telemetry: AnalyticsTracker
) {
    val uriHandler = LocalUriHandler.current
    // When true, this starts the download branch below; the success and failure branches set it
    // back to false.
    val dialogVisibleState = remember { mutableStateOf(false) }
    // Holds the id of the pass whose download is in progress; the empty string means no pass is
    // selected.
    val idSelected = remember { mutableStateOf("") }

    // Shared by reference with the download click action
    val dialogVisible = Ref.ObjectRef<MutableState<Boolean>>()
    // The Ref object is rebuilt on each recomposition, but its element is remembered, so the same
    // MutableState survives across recompositions.
    dialogVisible.element = remember { mutableStateOf(false) }

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(
            getObjectStyle().shapes.cornerRadius()
        ),
        border = BorderStroke(1.dp, getColors().dimension.dividerColor),
        backgroundColor = getColors().colors.tertiary,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier.padding(getSpacings().cardPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Title and subtitle are joined with " / ", so "Pass" and "Gold" show as "Pass /
            // Gold".
            Text(
                text = "${ralriVel.title} / ${ralriVel.subtitle}",
                color = defaultContentColor(),
                style = getTypography().bodyText,
                modifier = Modifier.padding(bottom = 4.dp)
            )
            Text(
                text = ralriVel.description,
                color = LocalColors.current.text.primary,
                style = getTypography().bodyText,
                modifier = Modifier.padding(
                    top = 4.dp,
                    bottom = 12.dp
                )
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                modifier = Modifier.padding(top = 12.dp)
            ) {
                // The click action is remembered with the callback and pass as keys, so a new
                // action object is created only when one of them changes.
                Button(
                    onClick = remember(onClickEditRalriVel, ralriVel) {
                        RalriVelClickAction(onClickEditRalriVel, ralriVel)
                    },
                    shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
                    colors = ButtonDefaults.buttonColors(backgroundColor = getColors().primary),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    modifier = Modifier.weight(0.5f),
                    enabled = viewModel.downloadRalriVelState.value.loading.not(),
                    content = RalriVelElementComposables.editButtonContent
                )

                Button(
                    shape = RoundedCornerShape(
                        getObjectStyle().shapes.cornerRadius()
                    ),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = LocalColors.current.colors.primary(),
                        disabledBackgroundColor = getColors().chip.disabledBackground
                    ),
                    elevation = ButtonDefaults.elevation(defaultElevation = 0.dp),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .weight(0.9f),
                    onClick = RalriVelSelectAction(
                        idSelected,
                        ralriVel,
                        dialogVisibleState,
                        dialogVisible
                    ),
                    enabled = viewModel.downloadRalriVelState.value.loading.not() && ralriVel.id != idSelected.value
                ) {
                    // Only the selected card shows the progress indicator; other cards keep their
                    // label but are disabled by the loading check.
                    if (viewModel.downloadRalriVelState.value.loading && ralriVel.id == idSelected.value) {
                        Box(
                            modifier = Modifier.size(20.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            ProgressBarModule()
                        }
                    } else {
                        Text(
                            text = stringResource(id = R.string.dp_button_download),
                            modifier = Modifier.padding(horizontal = 4.dp),
                            color = buttonContentColor(),
                            style = getTypography().buttonText
                        )
                    }
                }
                Spacer(modifier = Modifier.weight(0.2f))
            }
        }
    }

    when {
        dialogVisibleState.value -> {
            // With no keys, this block runs only when the branch first enters composition.
            // Recompositions while it stays true do not start another download. Once the flag
            // drops to false and later returns to true, the download starts again.
            remember {
                val ralriVelId = ralriVel.id
                // It is launched in viewModelScope rather than a composition scope, so the
                // download continues if this card leaves composition.
                viewModel.viewModelScope.launch {
                    viewModel.downloadRalriVel(ralriVelId)
                }
                Unit
            }

            // Reading the state here makes this branch recompose each time the download state
            // changes.
            when (val result = viewModel.downloadRalriVelState.value.downloadRalriVel) {
                is Result.Success -> {
                    val link = result.value
                    // A Success holding a null link leaves the flag and the selection unchanged,
                    // so the branch stays active.
                    if (link != null) {
                        navController.openUrl(uriHandler, link.url)
                        // Setting this to false removes the branch from composition, so the
                        // remembered launch is forgotten before the next click.
                        dialogVisibleState.value =
                            false
                        // Clearing the selection enables this card's download button again.
                        idSelected.value = ""
                    }
                }

                is Result.Failure -> {
                    val message = result.error.message
                    // The failure message is copied into the view model's textFlow, and
                    // downloadingFlow is set to true next to it.
                    viewModel.textFlow.value =
                        message
                    viewModel.downloadingFlow.value = true
                    dialogVisibleState.value =
                        false
                    idSelected.value = ""
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    if (dialogVisible.element.value) {
        // Keyed on Unit, the effect sends the event once for each period in which dialogVisible
        // stays true, not on every recomposition.
        LaunchedEffect(Unit) {
            // The route is resolved for the digital-pass screen with the "category" argument set
            // to an empty value. The event itself is built under the search screen with "cta" and
            // "download-qr".
            val resolvedPath =
                ScreenRouteResolver(Screen.DIGITAL_PASS).resolve("category", "")
            val eventInfo =
                EventBuilder(Screen.SEARCH, "cta", "download-qr").build()
            telemetry.trackEvent(resolvedPath, eventInfo)
        }
     }
}
