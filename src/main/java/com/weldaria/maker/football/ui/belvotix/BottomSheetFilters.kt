/*
 * Builds the filter panel shown in a bottom sheet, with three sections for teams, positions and
 * nationalities. Each section shows a titled row of selectable chips once the view model's state
 * holds a loaded list. On a failed load it asks the view model to fetch that list again, at most
 * once per key for each competition. Chip taps send an id to updateFilter under a "team",
 * "position" or "nationality" key. Reset clears all three filters, and OK collapses the sheet in
 * the caller's scope.
 */
package com.weldaria.maker.football.ui.belvotix

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetState
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import com.weldaria.maker.common.R
import app.result.Result
import theme.Theme

/**
 * Draws one chip: when selected, both border and background use the primary color, otherwise a
 * divider-colored border on the plain background; a tap reports filterId rather than name.
 */
@Composable
fun BottomSheetFilter(
    name: String,
    filterId: String,
    selected: Boolean,
    onClick: (String) -> Unit
) {
    Button(
        onClick = { onClick(filterId) },
        modifier = Modifier
            .height(48.dp)
            .border(
                1.dp,
                if (selected) Theme.colors.primary else Theme.colors.dimension.dividerColor,
                RoundedCornerShape(8.dp)
            ),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (selected) Theme.colors.primary else Theme.colors.background
        )
    ) {
        Text(
            text = name,
            color = Theme.colors.text.primary,
            maxLines = 1,
            style = Theme.typography.button
        )
    }
}

/**
 * A state that is neither Success nor Failure matches no branch and draws nothing, so a section
 * stays hidden while its list loads.
 */
@Composable
fun BottomSheetFilters(
    bottomSheetState: BottomSheetState,
    scope: CoroutineScope,
    viewModel: BelvoTixViewModel,
    competitionId: String
) {
    // A failed list is requested again once while the sheet is composed; its loading state leaves
    // the failure branch, so a retry per entry into it would loop while the failure lasts.
    val retried = remember(competitionId) { mutableSetOf<String>() }
    Column(
        modifier = Modifier
            .border(1.dp, Theme.colors.dimension.dividerColor, RoundedCornerShape(8.dp))
            .fillMaxWidth()
            .background(Theme.colors.background),
        horizontalAlignment = Alignment.Start
    ) {
        when (val teams = viewModel.teamsState.value.data) {
            is Result.Success -> {
                // A Success may carry a null list; the Elvis fallbacks turn it into empty lists,
                // for which FilterItems draws nothing.
                val list = teams.value
                FilterItems(
                    title = stringResource(R.string.team),
                    filters = list?.map { it.name } ?: emptyList(),
                    filterIds = list?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.getFiltersState().teamFilter,
                    onClick = { filter -> viewModel.updateFilter("team", filter) }
                )
            }
            // Teams failed to load: request them again, once, for this competition
            is Result.Failure -> LaunchedEffect(competitionId) {
                // retried.add returns true only when the key is new, so the fetch runs once per
                // competition even if the effect restarts; launching in viewModelScope lets the
                // request finish even if the sheet leaves composition first.
                if (retried.add("team")) viewModel.viewModelScope.launch { GetCompetitionTeamsContinuation(viewModel, competitionId)() }
            }
        }

        // Unlike the other two sections, a failed positions load calls getPositions directly
        // inside its Unit-keyed effect, guarded by the same retried set.
        when (val positions = viewModel.positionsState.value.data) {
            is Result.Success -> {
                val list = positions.value
                FilterItems(
                    title = stringResource(R.string.position),
                    filters = list?.map { it.name } ?: emptyList(),
                    filterIds = list?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.getFiltersState().positionFilter,
                    onClick = { filter -> viewModel.updateFilter("position", filter) }
                )
            }
            is Result.Failure -> LaunchedEffect(Unit) { if (retried.add("position")) viewModel.getPositions() }
        }

        when (val nationalities = viewModel.nationalitiesState.value.data) {
            is Result.Success -> {
                val list = nationalities.value
                FilterItems(
                    title = stringResource(R.string.nationality),
                    filters = list?.map { it.name } ?: emptyList(),
                    filterIds = list?.map { it.id } ?: emptyList(),
                    selectedId = viewModel.getFiltersState().nationalityFilter,
                    onClick = { filter -> viewModel.updateFilter("nationality", filter) }
                )
            }
            is Result.Failure -> LaunchedEffect(Unit) {
                // Keyed on Unit, this effect restarts only when the Failure branch re-enters
                // composition, and the retried set still allows one fetch per competition.
                if (retried.add("nationality")) viewModel.viewModelScope.launch { GetNationalitiesContinuation(viewModel)() }
            }
        }

        Spacer(modifier = Modifier.height(32.dp))
        Divider()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Replaces the whole filters state with a copy whose three filters are emptied in one
            // assignment; other fields are carried over and the sheet stays open.
            TextButton(
                onClick = {
                    viewModel.filtersState.value =
                        viewModel.getFiltersState().copy(positionFilter = "", teamFilter = "", nationalityFilter = "")
                }
            ) {
                Text(text = stringResource(R.string.reset))
            }
            // collapse is a suspend call, so it is launched in the scope the caller passes in.
            TextButton(
                onClick = { scope.launch { bottomSheetState.collapse() } }
            ) {
                Text(text = stringResource(R.string.ok))
            }
        }
    }
}

@Composable
fun FilterItems(
    title: String,
    filters: List<String>,
    filterIds: List<String>,
    selectedId: String,
    onClick: (String) -> Unit
) {
    // With an empty list the whole section, title included, is left out.
    if (filters.isNotEmpty()) {
        Box {
            Column {
                Text(
                    text = title,
                    modifier = Modifier.padding(start = 16.dp, top = 24.dp),
                    color = Theme.colors.text.primary,
                    maxLines = 1,
                    style = Theme.typography.subtitle
                )
                Spacer(modifier = Modifier.height(16.dp))
                LazyRow(
                    contentPadding = PaddingValues(horizontal = Theme.spacings.medium),
                    horizontalArrangement = Arrangement.spacedBy(Theme.spacings.small)
                ) {
                    // Names and ids are paired by index, so filterIds must be at least as long as
                    // filters; both callers build them from the same list.
                    itemsIndexed(filters) { index, filter ->
                        BottomSheetFilter(
                            name = filter,
                            filterId = filterIds[index],
                            selected = filterIds[index] == selectedId,
                            onClick = onClick
                        )
                    }
                }
            }
        }
    }
}
