/*
 * Renders a paged list of DeleteDigitalPassResult entries with a button below it for adding a new
 * one. RalriVelDrawer collects the view model's downloading and text flows. While downloading is
 * true, it shows an error snackbar, and dismissing the snackbar resets both flows through textFlow
 * and downloadingFlow. The paging items then decide between a progress bar, an empty message and a
 * LazyColumn of RalriVelElement rows, and each row gets the edit callback.
 * DisplayButtonNewRalriVel and DisplayEmptyView supply the footer button and the empty state.
 */
package com.weldaria.maker.ui.ralrivel.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.analytics.AnalyticsTracker
import app.components2.ProgressBarFullScreen
import app.ralrivel.compose.RalriVelDrawerComposables
import model.DeleteDigitalPassResult
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import com.lfp.rac.R
import theme.getColors
import theme.getObjectStyle
import theme.getTypography

@SuppressLint("CoroutineCreationDuringComposition")
@Composable
fun RalriVelDrawer(
  navController: NavController,
  scaffoldState: ScaffoldState,
  viewModel: RalriVelViewModel,
  items: LazyPagingItems<DeleteDigitalPassResult>?,
  onClickNewRalriVel: () -> Unit,
  onClickEditRalriVel: (String) -> Unit,
  telemetry: AnalyticsTracker,
) {
  val downloading by viewModel.downloading.collectAsState()
  val text by viewModel.text.collectAsState()

  if (downloading) {
    // The snackbar shows the view model text, or the dp_error_download string when that text is
    // empty. Dismissing it clears the text and sets downloading to false, so the snackbar does not
    // reappear on the next recomposition.
    ShowSnackbarMessage(
      scaffoldState = scaffoldState,
      message = text.ifEmpty { stringResource(id = R.string.dp_error_download) },
      actionLabel = SnackbarType.ERROR.key,
      onDismissed = { viewModel.textFlow.value = ""; viewModel.downloadingFlow.value = false },
    )
  }

  // When items is null, nothing is drawn, not even the new-entry button.
  items?.let { list ->
    Column(Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
      // The progress bar is drawn in addition to the list or the empty view, not in place of them.
      if (list.loadState.refresh is LoadState.Loading) ProgressBarFullScreen()

      // Weight 1f makes the empty view or the list fill the leftover height of the Column, which
      // keeps the button at the bottom.
      if (list.itemCount == 0)
        DisplayEmptyView(modifier = Modifier.weight(1f))
      else
        LazyColumn(Modifier.fillMaxWidth().padding(16.dp).weight(1f)) {
          items(list.itemCount) { index ->
            val item: DeleteDigitalPassResult? = list[index]
            // Null entries, such as not-yet-loaded placeholders, produce neither a row nor a
            // spacer.
            item?.let {
              RalriVelElement(navController, viewModel, item, onClickEditRalriVel, telemetry)
              Spacer(modifier = Modifier.padding(top = 12.dp))
            }
          }
        }

      DisplayButtonNewRalriVel(viewModel, onClickNewRalriVel)
    }
  }
}

@Composable
fun DisplayButtonNewRalriVel(viewModel: RalriVelViewModel, onClickNewRalriVel: () -> Unit) {
  Divider(color = getColors().dimension.dividerColor)
  Box(
    modifier = Modifier
      .background(getColors().background)
      .padding(horizontal = 0.dp, vertical = 16.dp),
    contentAlignment = Alignment.Center
  ) {
    // The button is disabled while downloadRalriVelState reports loading. That state is read
    // through .value during composition.
    Button(
      onClick = { onClickNewRalriVel() },
      modifier = Modifier
        .padding(horizontal = 16.dp)
        .height(48.dp)
        .fillMaxWidth(),
      enabled = !viewModel.downloadRalriVelState.value.loading,
      shape = RoundedCornerShape(getObjectStyle().shapes.cornerRadius()),
      colors = ButtonDefaults.buttonColors(
        backgroundColor = getColors().chip.background,
        disabledBackgroundColor = getColors().chip.disabledBackground
      ),
      content = RalriVelDrawerComposables.addButtonContent
    )
  }
}

@Composable
fun DisplayEmptyView(modifier: Modifier = Modifier) {
  // The caller's modifier carries the weight, and the horizontal padding is added on top of it.
  Box(
    modifier = modifier
      .padding(horizontal = 46.dp),
    contentAlignment = Alignment.Center
  ) {
    Text(
      text = stringResource(id = R.string.dp_empty_view),
      color = getColors().text.primary,
      textAlign = TextAlign.Center,
      style = getTypography().body1
    )
  }
}
