/*
 * Decides which top-bar action slots to hand to topBarActions from the preset's flags: a search
 * toggle, a filters toggle, both, or none. The search toggle flips viewModel.loading and collapses
 * the bottom sheet. A filter click collapses the sheet if it is expanded; otherwise it sets
 * loading to false and then expands the sheet. Because both actions share viewModel.loading and
 * sheetState, opening one side closes the other.
 */
package belvotix

import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import app.page.Preset
import app.slot.ComposableSlot
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel
import com.weldaria.maker.football.ui.belvotix.FiltersActionContent
import com.weldaria.maker.football.ui.belvotix.SearchActionContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BelvoTixTopBarActions(
    viewModel: BelvoTixViewModel,
    preset: Preset?,
    topBarActions: (List<ComposableSlot>) -> Unit,
    sheetState: BottomSheetScaffoldState?,
    scope: CoroutineScope,
) {

    // Wraps FiltersActionContent in a slot. The click handler defaults to a no-op unless a caller
    // passes one.
    fun ToggleFiltersAction(action: () -> Unit = {}) = ComposableSlot.ComposableContent(
        content = {
            FiltersActionContent(sheetState, viewModel)
        },
        onClick = action
    )

    fun ToggleSearchAction() = ComposableSlot.ComposableContent(
        content = {
            SearchActionContent(viewModel)()
        },
        onClick = {
            viewModel.loading.value = !viewModel.isLoading()
            scope.launch {
                sheetState?.bottomSheetState?.collapse()
            }
        }
    )

    // The expanded state is read before the coroutine launches, so the branch reflects the sheet
    // at click time. A null sheetState counts as collapsed, and the safe calls then make expand a
    // no-op.
    val onFilterActionClick = {
        val expanded = sheetState?.bottomSheetState?.isExpanded ?: false
        scope.launch {
            if (expanded) {
                sheetState?.bottomSheetState?.collapse()
            } else {
                viewModel.loading.value = false
                sheetState?.bottomSheetState?.expand()
            }
        }
    }

    when {
        // The all check needs each filter to be exactly false, so a null filter skips this branch.
        // Example: nationality, position and team all false with searcherFilter true gives only
        // the search action; with searcherFilter false or null it gives an empty list.
        preset != null && listOf(
            preset.nationalityFilter,
            preset.positionFilter,
            preset.teamFilter,
        ).all { it == false } -> when (preset.searcherFilter) {
            true -> {
                topBarActions(listOf(ToggleSearchAction()))
            }

            else -> topBarActions(listOf())
        }

        // Reached when at least one filter is true or null. In that case searcherFilter true
        // publishes both actions, search first.
        preset?.searcherFilter == true ->
            topBarActions(
                listOf(
                    ToggleSearchAction(),
                    ToggleFiltersAction {
                        onFilterActionClick()
                    }
                )
            )
        // searcherFilter false publishes only the filters action. A null searcherFilter, or a null
        // preset, falls through to the empty list.
        preset?.searcherFilter == false ->
            topBarActions(
                listOf(
                    ToggleFiltersAction {
                        onFilterActionClick()
                    }
                )
            )
        else -> topBarActions(listOf())
    }
}
