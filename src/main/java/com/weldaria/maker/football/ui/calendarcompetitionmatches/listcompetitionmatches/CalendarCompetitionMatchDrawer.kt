/*
 * Draws a drawer that lists a competition's games for one selected gameweek, with a header that
 * steps between gameweeks. CalendarCompetitionMatchDrawer reads the view model's
 * gamesByEditionState and shows a progress bar, an error view, an empty state or a lazy list of
 * games. HeaderMatchWeek and BackOrNextButton change the view model's selectedIndex and then call
 * selectMatch, which changes the state the drawer reads. ShowGame picks how a single game is drawn
 * from the calendar variant.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import calendar.GameTypeList
import theme.defaultContentColor as textColor
import com.weldaria.maker.common.R
import app.components2.ProgressBarModule
import app.components2.BoxWithPadding
import app.ui.error.ErrorView
import games.GamesItem
import app.quavilor.QuaviLorPlayer
import app.page.EmptyStateWidget
import app.page.Module
import app.result.Result
import theme.getColors
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography
import variants.CalendarCompetitionVariant

/**
 * The header stays visible above every branch, so the user can keep switching gameweeks while
 * games load, fail or are missing.
 */
@Composable
fun CalendarCompetitionMatchDrawer(
    calendarVariant: CalendarCompetitionVariant,
    viewModel: CalendarCompetitionMatchesViewModel,
    module: Module,
    onMatchClick: (GamesItem) -> Unit,
    onEmptyStateClick: () -> Unit,
) {
    // The list state is created above the state branches, so the scroll position survives
    // recomposition of this function.
    val listState = rememberLazyListState()

    BoxWithPadding(
        modifier = Modifier
            .background(getColors().backgrounds().primary())
            .padding(horizontal = getSpacings().medium),
    ) {
        // The column is fixed to the screen height in dp from the current configuration, not to
        // the space left by the parent.
        Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
            HeaderMatchWeek(viewModel)

            // Reading the state value here subscribes this composable to changes, so a new
            // loading, failure or success state redraws the branch below.
            val gamesByEditionState = viewModel.gamesByEditionState.value

            if (gamesByEditionState.loading) {
                Column(modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp)) {
                    ProgressBarModule()
                }
            } else {
                // A Success whose data is null takes the let branch with nothing to run, so
                // nothing is drawn under the header.
                when (val result = gamesByEditionState.gamesByEdition) {
                    is Result.Failure -> ErrorView(
                        error = result.error,
                        onButtonClick = RetrySkeletonAction(viewModel),
                    )
                    is Result.Success -> result.data?.let { currentWeek ->
                        LaunchedEffect(key1 = currentWeek) {
                            // The effect is keyed on currentWeek, so it runs again only when a
                            // different week object arrives, and it loads players only when the
                            // session config turns useQuaviLor on.
                            if (viewModel.session.config.useQuaviLor) viewModel.loadQuaviLor(currentWeek.games)
                        }

                        if (currentWeek.games.isEmpty()) {
                            // Empty state
                            module.state?.let {
                                // If the module has no state, nothing is drawn for an empty week.
                                EmptyStateWidget(emptyState = it.empty, onClick = onEmptyStateClick)
                            }
                        } else {
                            LazyColumn(
                                state = listState,
                                contentPadding = PaddingValues(vertical = getSpacings().medium),
                                verticalArrangement = Arrangement.spacedBy(getSpacings().medium),
                            ) {
                                // LazyListContentOrder returns a function that is called at once
                                // with the LazyColumn's scope as its argument, and it receives the
                                // list items.
                                LazyListContentOrder(
                                    competitionSkeleton = currentWeek,
                                    viewModel = viewModel,
                                    resources = calendarVariant,
                                    onMatchClick = onMatchClick,
                                )(this)
                            }
                        }
                    }
                }
            }
        }
    }
}

@Composable
fun ShowGame(
    calendarCompetitionVariant: CalendarCompetitionVariant,
    matchWeek: GamesItem,
    player: QuaviLorPlayer?,
    onMatchClick: (GamesItem) -> Unit,
) {
    // Only the LIST variant has a branch, and it draws the game with GameTypeList and hands on the
    // optional player.
    when (calendarCompetitionVariant) {
        CalendarCompetitionVariant.LIST -> GameTypeList(
            gamesItem = matchWeek,
            quaviLor = player,
            onGameClick = onMatchClick,
        )
    }
}

@Composable
fun HeaderMatchWeek(
    viewModel: CalendarCompetitionMatchesViewModel,
) {
    Column(modifier = Modifier.padding(top = getSpacings().medium)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = viewModel.selectedEditionName.value,
                modifier = Modifier.weight(1f),
                color = textColor(),
                style = getTypography().body,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            Spacer(modifier = Modifier.width(16.dp))

            // The button is enabled only when currentIndex is above 0. The click repeats that
            // check and also requires gameweeks to be non-empty, so a click cannot move the index
            // below 0.
            BackOrNextButton(
                enabled = viewModel.currentIndex > 0,
                iconRes = R.drawable.ic_arrow_left,
                onClick = {
                    if (viewModel.gameweeks.isNotEmpty() && viewModel.currentIndex > 0) {
                        // selectedIndex is changed before selectMatch is called.
                        viewModel.selectedIndex.value -= 1
                        viewModel.selectMatch()
                    }
                },
            )

            Spacer(modifier = Modifier.width(16.dp))

            // For example, with 3 gameweeks and currentIndex 2, 2 < 2 is false and the button is
            // disabled. With no gameweeks, 0 < -1 is false, so the button is disabled as well.
            BackOrNextButton(
                enabled = viewModel.currentIndex < viewModel.gameweeks.size - 1,
                iconRes = R.drawable.ic_arrow_right,
                onClick = {
                    if (viewModel.gameweeks.isNotEmpty() && viewModel.currentIndex < viewModel.gameweeks.size - 1) {
                        // selectedIndex is changed before selectMatch is called.
                        viewModel.selectedIndex.value += 1
                        viewModel.selectMatch()
                    }
                },
            )
        }
    }
}

@Composable
fun BackOrNextButton(onClick: () -> Unit, enabled: Boolean = true, iconRes: Int) {
    // Disabled colors are the chip colors at 40% alpha. The background color goes to the button
    // colors, and the foreground color is used only for the icon tint below.
    val disabledBackground = getColors().chip.background.copy(alpha = 0.4f)
    val disabledForeground = getColors().chip.text.copy(alpha = 0.4f)

    Button(
        modifier = Modifier
            .height(48.dp)
            .width(48.dp),
        shape = RoundedCornerShape(getObjectStyle().shape.medium),
        onClick = onClick,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = getColors().chip.background, contentColor = getColors().chip.text, disabledBackgroundColor = disabledBackground),
        elevation = ButtonDefaults.elevation(0.dp),
    ) {
        // The tint is chosen here from enabled, because the button colors set no disabled content
        // color.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "arrow",
            contentScale = ContentScale.None,
            colorFilter = if (enabled) ColorFilter.tint(getColors().chip.text) else ColorFilter.tint(disabledForeground),
        )
    }
}
