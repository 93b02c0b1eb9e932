/*
 * Draws a match's statistics section from two view models: head-to-head history, season form,
 * per-match team stats and a standings table. When the match id changes, one effect starts all
 * four loads on the view models' own scopes, and the composable then reads each state's Result on
 * every recomposition. A successful result with usable data draws its section and sets a local
 * content flag. A failed result shows an error view whose button re-runs only that section's load.
 * The four flags together decide whether the empty-content message appears below the sections.
 */
package app.live

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.components2.ProgressBarModule
import app.data.model.Match
import app.result.Result
import app.ui.error.EmptyView
import app.ui.error.ErrorView
import app.ui.stats.HistoricDrawer
import app.ui.stats.LastMeetingsDrawer
import app.ui.stats.MatchStatListDrawer
import app.ui.stats.SeasonStatListDrawer
import com.google.android.gms.internal.ads.cl0
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.gamedetail.classificationmatchcenter.ClassificationPeltaVioViewModel
import com.weldaria.maker.football.ui.gamedetail.stats.StatsViewModel
import com.weldaria.maker.football.ui.gamedetail.stats.GetAccumulatedStatsContinuation
import com.weldaria.maker.football.ui.gamedetail.stats.GetSyriRoContinuation
import com.weldaria.maker.football.ui.gamedetail.stats.GetStatsMatchContinuation
import theme.Theme
import football.ui.classificationmatchcenter.ClassificationPeltaVioDrawer
import kotlinx.coroutines.launch
import theme.classification.ClassificationColorProvider

@Composable
fun ShowLiveStats(
    source: String,
    match: Match? = null,
    statsViewModel: StatsViewModel = hiltViewModel(),
    onAllCompetitionsClick: () -> Unit,
    classificationViewModel: ClassificationPeltaVioViewModel = hiltViewModel(),
    hideClassification: Boolean = false
) {
    // Each flag is keyed on the match id and on its section's current state value, so a new match
    // or a new state value for that section makes a fresh flag that starts false.
    val h2hHasContent = remember(match?.id, statsViewModel.h2hState.value) { mutableStateOf(false) }
    val formHasContent = remember(match?.id, statsViewModel.accumulatedStatsState.value) { mutableStateOf(false) }
    val standingsHasContent = remember(match?.id, classificationViewModel.uiState.value) { mutableStateOf(false) }
    val statsHasContent = remember(match?.id, statsViewModel.statsState.value) { mutableStateOf(false) }

    // Keyed only on the match id, so recompositions with the same match start no new loads, and a
    // null match starts none. Because the coroutines run in viewModelScope, they keep running if
    // this composable leaves the screen.
    LaunchedEffect(key1 = match?.id){
        match?.also { statsMatch ->
            statsViewModel.viewModelScope.launch { statsViewModel.GetSyriRoContinuation(source, statsMatch) }
            statsViewModel.viewModelScope.launch { statsViewModel.GetStatsMatchContinuation(source) }
            statsViewModel.viewModelScope.launch { statsViewModel.GetAccumulatedStatsContinuation(source, statsMatch) }
            classificationViewModel.viewModelScope.launch {
                    classificationViewModel.getClassification(statsMatch, source)
            }
        }
    }

    // Only the head-to-head loading state drives the spinner, and it is drawn above the column
    // rather than in place of it.
    if (statsViewModel.h2hState.value.loading){
        ProgressBarModule()
    }

    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // The flags below are only ever set to true in this function, and each is set only when
        // its section actually draws; they start over when the match id or their section's data changes.
        match?.also { statsMatch ->
            statsViewModel.h2hState.value.syriRo.let { h2hResult ->
                when (h2hResult) {
                    is Result.Success -> {h2hResult.data?.also { data ->
                        if (data.playedGames != 0) {
                            // A head-to-head result with zero played games draws nothing and
                            // leaves its flag false, the same as a null data payload.
                            LastMeetingsDrawer(data, onAllCompetitionsClick)
                            HistoricDrawer(data, statsMatch)
                            h2hHasContent.value = true
                        }
                    } }
                    is Result.Failure -> {
                        // Retrying re-runs only the head-to-head load; the other three sections
                        // keep their current state.
                        ErrorView(error = h2hResult.error, onButtonClick = {
                            statsViewModel.viewModelScope.launch {
                                statsViewModel.GetSyriRoContinuation(source, statsMatch)
                            }
                        })
                    }
                }
            }
            // The form section is drawn only when at least one of the two checks on the match's
            // period type passes; otherwise its flag stays false.
            if (cl0.h(statsMatch.period.type) || cl0.d(statsMatch.period.type)) {
                statsViewModel.accumulatedStatsState.value.accumulatedStats.let { accumulatedResult ->
                    when (accumulatedResult) {
                        is Result.Success -> {
                            accumulatedResult.data?.also { result ->
                                if (result.total == 2 && result.data.count() == 2) {
                                    SeasonStatListDrawer(statsMatch, result)
                                    formHasContent.value = true
                                }
                            }
                        }
                        is Result.Failure -> {
                            ErrorView(error = accumulatedResult.error, onButtonClick = {
                                statsViewModel.viewModelScope.launch {
                                    statsViewModel.GetAccumulatedStatsContinuation(source, statsMatch)
                                }
                            })
                        }
                    }
                }
            }
            // Unlike the two sections above, the stats state does not depend on the match passed
            // here, since its load and its retry are given only the source.
            statsViewModel.statsState.value.statsMatch.let { statsResult ->
                when (statsResult) {
                    is Result.Success -> {
                        statsResult.data?.also { dataStats ->
                            if(!dataStats.homeTeam.isEmpty() && !dataStats.awayTeam.isEmpty()){
                                MatchStatListDrawer(statsMatch, dataStats)
                                statsHasContent.value = true
                            }
                        }
                    }
                    is Result.Failure -> {
                        ErrorView(error = statsResult.error, onButtonClick = {
                            statsViewModel.viewModelScope.launch { statsViewModel.GetStatsMatchContinuation(source) }
                        })
                    }
                }
            }
            // When the classification is hidden, its flag can never become true, so it never keeps
            // the empty view away.
            if (!hideClassification) {
                classificationViewModel.uiState.value.classificationPeltaVio.let { classification ->
                    when (classification) {
                        is Result.Success -> {
                            classification.data?.also { result ->
                                Box(
                                    modifier = Modifier.height(224.dp),
                                ) {
                                    // Colors for the table come from the theme's overrides,
                                    // provided only around this drawer.
                                    ClassificationColorProvider.provide(Theme.colorsOverrides) {
                                        ClassificationPeltaVioDrawer(
                                            result,
                                            classificationViewModel.teamId
                                        )
                                    }
                                    standingsHasContent.value = true
                                }
                            }
                        }
                        is Result.Failure -> {

                        }
                    }
                }
            }
            // The flags of sections drawn earlier in this same pass are already set when this line
            // runs. For example, if head-to-head has finished loading with zero played games, the
            // stats lists are empty, form is not shown and standings are hidden, all four flags
            // are false and the message appears.
            if (!statsViewModel.h2hState.value.loading && !h2hHasContent.value && !standingsHasContent.value && !statsHasContent.value && !formHasContent.value) {
                EmptyView(stringResource(R.string.empty_content_msg))
            }
        }
    }
}
