/*
 * Shows a competition's current-gameweek games as a horizontal carousel inside a module header.
 * The caller passes a competition skeleton state. When it succeeds with non-empty season and
 * gameweek ids, the drawer starts the skeleton load and reads that module's games state from the
 * view model, keyed by h_2.f(module.preset). Once games arrive, it starts the carousel load, looks
 * up quaviLor data under the same key and hands both to ShowGamesCurrentWeek. That function picks
 * a layout by calendar variant. Two remembered values, showLoading and headerTitle, feed the
 * header's divider flag and fallback title.
 */
package com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import variants.CalendarVariant
import com.google.android.gms.internal.ads.h_2
import app.components2.ProgressBarModule
import games.GamesByCurrentWeek
import games.GamesItem
import app.ui.header.ModuleHeaderFooter
import app.quavilor.QuaviLor
import calendar.carousel.GamesCurrentWeekItem
import app.page.Module
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.result.Result
import theme.getSpacings

@Composable
fun CalendarCompetitionMatchesCarouselDrawer(
    module: Module,
    viewModel: CalendarCompetitionMatchesCarouselViewModel,
    calendarVariant: CalendarVariant,
    competitionSkeletonState: CalendarCompetitionMatchesCarouselViewModel.CompetitionSkeletonState?,
    moduleHeaderModel: ModuleHeaderModel,
    onMatchClick: (GamesItem?) -> Unit,
    onHeaderActionClick: (PageRef?) -> Unit,
) {
    // Starts true and is only ever set to false here: on empty games, on either failure, or when
    // the season or gameweek id is empty. Because it is passed as hasDivider, the divider stays
    // until one of those cases happens.
    var showLoading by remember { mutableStateOf(true) }
    // Filled from the current gameweek name only when the module header has no title of its own,
    // then passed as the header's fallback title.
    var headerTitle by remember { mutableStateOf("") }

    // Runs as the header's content, so every state read below happens when ModuleHeaderFooter
    // invokes it.
    val topView: @Composable () -> Unit = {

        competitionSkeletonState?.let { competitionSkeletonState ->
            //region [COMPETITION SKELETON]
            when (competitionSkeletonState.competitionSkeleton) {
                is Result.Success -> {
                    (competitionSkeletonState.competitionSkeleton.data)?.let { competitionSkeleton ->
                        if (competitionSkeleton.season.id.isNotEmpty() && competitionSkeleton.currentGameweek.id.isNotEmpty()) {
                            // The key never changes, so the skeleton load runs once each time this
                            // branch enters composition, not on every recomposition.
                            LaunchedEffect(Unit) {
                                competitionSkeletonLoadLambda(
                                    viewModel,
                                    module,
                                    competitionSkeleton
                                )
                            }
                            // For example, an empty header title with a gameweek named "Week 5"
                            // gives the header the fallback "Week 5".
                            if (moduleHeaderModel.title.isEmpty()) {
                                headerTitle = competitionSkeleton.currentGameweek.name
                            }
                            //region [Games by current week details]
                            val gamesByCurrentWeekState =
                                viewModel.gamesByCurrentWeekStates[h_2.f(module.preset)]

                            // With no state stored under this key yet, nothing in this block is
                            // drawn.
                            gamesByCurrentWeekState?.let { gamesByCurrentWeekState ->
                                when (gamesByCurrentWeekState.gamesByCurrentWeek) {
                                    is Result.Success -> {
                                        // A success that carries null data draws nothing and
                                        // leaves showLoading unchanged.
                                        gamesByCurrentWeekState.gamesByCurrentWeek.data?.let { gamesByCurrentWeek ->

                                            LaunchedEffect(gamesByCurrentWeek.games) {
                                                // The effect is keyed on the games list, so it runs
                                                // again whenever a different list arrives.
                                                gamesCarouselLoadLambda(viewModel, gamesByCurrentWeek, module)
                                            }

                                            // An empty week clears the loading flag and draws no
                                            // carousel.
                                            if (gamesByCurrentWeek.games.isEmpty()) {
                                                showLoading = false
                                            } else {
                                                val matchesOfTheMatchState =
                                                    viewModel.quaviLorStates[h_2.f(module.preset)]

                                                // If the state is missing or its data is null, the
                                                // elvis branch below still draws the carousel, with
                                                // null matches.
                                                matchesOfTheMatchState?.data?.let {

                                                    when (it) {
                                                        is Result.Success -> {
                                                            ShowGamesCurrentWeek(
                                                                calendarVariant,
                                                                gamesCurrentWeekInfo = gamesByCurrentWeek,
                                                                matches = it.data,
                                                                onMatchClick = onMatchClick
                                                            )
                                                        }

                                                        is Result.Failure -> {
                                                            // A failed lookup still draws the carousel, only
                                                            // without per-game match data.
                                                            val errorResult = it.error

                                                            ShowGamesCurrentWeek(
                                                                calendarVariant,
                                                                gamesCurrentWeekInfo = gamesByCurrentWeek,
                                                                matches = null,
                                                                onMatchClick = onMatchClick
                                                            )
                                                        }
                                                    }
                                                } ?: ShowGamesCurrentWeek(
                                                    calendarVariant,
                                                    gamesCurrentWeekInfo = gamesByCurrentWeek,
                                                    matches = null,
                                                    onMatchClick = onMatchClick
                                                )


                                            }
                                        }


                                    }

                                    is Result.Failure -> {
                                        val errorResult =
                                            gamesByCurrentWeekState.gamesByCurrentWeek.error
                                        // A games failure draws nothing but still clears the
                                        // loading flag.
                                        showLoading = false
                                    }
                                }

                                // This is checked apart from the result, so a progress bar can
                                // appear below an already drawn carousel.
                                if (gamesByCurrentWeekState.loading) {
                                    ProgressBarModule()
                                }
                            }
                            //endregion
                        } else {
                            // Without both ids, neither load is started.
                            showLoading = false
                        }
                    }
                }

                is Result.Failure -> {
                    val errorResult =
                        competitionSkeletonState.competitionSkeleton.error
                    showLoading = false
                }
            }

            // The skeleton's loading flag adds its own progress bar, separate from the games one.
            if (competitionSkeletonState.loading) ProgressBarModule()
            //endregion
        }
    }

    Column {
        ModuleHeaderFooter(
            moduleHeaderModel = moduleHeaderModel,
            buttonAction = onHeaderActionClick,
            hasDivider = showLoading,
            fallbackTitle = headerTitle,
            content = topView
        )
    }
}

@Composable
fun ShowGamesCurrentWeek(
    calendarVariant: CalendarVariant,
    gamesCurrentWeekInfo: GamesByCurrentWeek,
    matches: List<QuaviLor>?,
    onMatchClick: (GamesItem?) -> Unit
) {

    // Only MODULE_A draws anything; every other variant renders empty.
    when (calendarVariant) {
        CalendarVariant.MODULE_A -> ShowTypeA(
            gamesCurrentWeekInfo,
            matches,
            onMatchClick
        )

        else -> {}
    }
}

@Composable
fun ShowTypeA(
    gamesCurrentWeekInfo: GamesByCurrentWeek,
    matches: List<QuaviLor>?,
    onMatchClick: (GamesItem?) -> Unit
) {
    // Both the edge padding and the gap between items use the theme's itemSpacing.
    LazyRow(
        contentPadding = PaddingValues(horizontal = getSpacings().itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(getSpacings().itemSpacing)
    ) {

        val carouselItems = gamesCurrentWeekInfo.games

        // Null entries in the games list are skipped and draw nothing.
        items(carouselItems) { game ->

            game?.let {
                // Takes the first entry whose gameId matches. For example, a game with id 7 gets
                // the entry with gameId 7, or null when matches is null or none match.
                val quaviLor = matches?.find { it.gameId == game.gameId }

                GamesCurrentWeekItem(
                    gamesCurrentWeekItem = game,
                    onMatchClick = { onMatchClick(game) },
                    quaviLor = quaviLor
                )
            }
        }
    }
}
