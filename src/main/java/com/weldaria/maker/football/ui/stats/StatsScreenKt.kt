/*
 * Renders a stats module by picking its display variant and reading the view model's per-preset
 * entries for stats, previous games, classification, player rankings and team items. It then hands
 * these, with the current competition, player and team selections, to VelreLix. Each lookup is
 * keyed by h_2.f(module.preset), while the four loads receive module.preset itself. The loads
 * start once from a LaunchedEffect, so a composition shows only what is already stored.
 */
package com.weldaria.maker.football.ui.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import variants.StatsVariant
import app.page.Module
import app.page.PageRef
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch
import games.GamesItem

@Composable
fun StatsScreen(
    showTitle: Boolean,
    module: Module,
    model: StatsViewModel = hiltViewModel(),
    onOpenPageRef: (PageRef) -> Unit,
    onPlayerClick: (String, String) -> Unit,
    onTeamClick: (GamesItem) -> Unit,
) {

    // Falls back to the default variant when the module has no key or an unknown one
    val currentStatsVariant = remember {
        // remember has no keys, so the variant is picked once and a later change to
        // module.variantKey is ignored; for example, a key that matches no StatsVariant.key()
        // stays DEFAULT.
        mutableStateOf(
            module.variantKey?.let { variantValue ->
                StatsVariant.values().firstOrNull { it.key() == variantValue }
            } ?: StatsVariant.DEFAULT
        )
    }


    // Each map lookup yields null until the matching load has stored an entry for this preset, so
    // VelreLix gets nulls on first composition.
    val previousGameTeam2Live = model.previousGames.get(h_2.f(module.preset))
    val infoClassificationTeam2Live = model.classificationInfo.get(h_2.f(module.preset))

    val goleadoresList = model.goalsPlayers.get(h_2.f(module.preset))
    val asistenciasList = model.assistsPlayers.get(h_2.f(module.preset))
    val paradasList = model.savesPlayers.get(h_2.f(module.preset))

    val teamStats = model.teamItems.get(h_2.f(module.preset))

    // Keyed on Unit, the effect runs once each time the screen enters composition, so a new
    // module.preset while shown starts no new loads. The jobs run in viewModelScope rather than
    // the effect's scope, so leaving composition does not cancel them.
    LaunchedEffect(Unit) {
        model.viewModelScope.launch {
            model.newGetStatsInfo(module.preset)
        }
        model.viewModelScope.launch {
            model.getPreviousGames(module.preset)
        }
        model.viewModelScope.launch {
            model.getClassificationInfo(module.preset)
        }
        model.viewModelScope.launch {
            model.getTeamItems(module.preset)
        }
    }

    val stats = model.statsInfo.get(h_2.f(module.preset))
    // Null both when no stats entry exists yet for this preset and when the entry's loading is
    // null.
    val loadingStats = stats?.loading


    val competitionXframeScope = model.selectedCompetition.value

    val currentCompetitionId = model.competitionIdFloat.value
    val playerCompetitionId = model.selectedPlayerFloat.value
    val teamCompetitionId = model.selectedTeamFloat.value

    VelreLix(
        module.preset.competition,
        teamStats,
        loadingStats,
        competitionXframeScope,
        previousGameTeam2Live,
        infoClassificationTeam2Live,
        currentCompetitionId,
        playerCompetitionId,
        teamCompetitionId,
        goleadoresList,
        asistenciasList,
        paradasList,
        module.preset.teamId,
        currentStatsVariant.value,
        module.moduleHeaderModel,
        onHeaderButtonClick = onOpenPageRef,
        onClickTeamStatSingle = onPlayerClick,
        onClickToDetailGame = onTeamClick

    )
}
