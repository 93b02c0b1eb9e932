/*
 * Shows the squad screen: on first composition it fills the view model's category state with three
 * fixed tabs, then hands that state to AllPlayersDrawer together with the module's preset, empty
 * state and a card variant. LoadCategoriesEffect first publishes a loading state and then replaces
 * it with the finished tab list. AllPlayersDrawer reads both the loading flag and the categories
 * from categoriesState, so it redraws each time that value changes.
 */
package com.weldaria.maker.football.ui.allplayers

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.ads.xa_2
import app.model.Category
import app.page.MetadataCollection
import app.page.Module
import app.squad.Player as Player2
import com.weldaria.maker.common.R
import app.result.Result
import pager.rememberCategoryTabsState
import kotlinx.coroutines.launch
import mapper.Gender
import player.cards.CardVariant

@Composable
fun AllPlayersScreen(
    showLoading: Boolean,
    module: Module,
    metadataCollections: List<MetadataCollection>,
    viewModel: AllPlayersViewModel = hiltViewModel(),
    onPlayerClick: (Player2) -> Unit,
    onEmptyStateClick: () -> Unit
) {
    val state = rememberCategoryTabsState()
    val context = LocalContext.current

    // Keyed on Unit, so this runs once per entry into composition; the work is launched in the
    // view model's scope rather than this effect's scope.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch { LoadCategoriesEffect(viewModel, metadataCollections, context) }
    }

    // The layout is computed once. A later change to module.moduleConfig.listCardDesign is not picked
    // up here.
    val viewLayoutPlayer = remember { mutableStateOf(xa_2.h(module.moduleConfig.listCardDesign)) }

    AllPlayersDrawer(
        loading = viewModel.categoriesState.value.loading,
        categories = viewModel.categoriesState.value.categories,
        viewModel = viewModel,
        preset = module.preset,
        pagerState = state,
        playerVariant = viewLayoutPlayer.value ?: CardVariant.A,
        metadataCollections = metadataCollections,
        onPlayerClick = onPlayerClick,
        emptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick
    )

}

/**
 * Publishes the squad tabs: players (labelled by the first collection's gender), coaching staff
 * and medical staff.
 */
fun LoadCategoriesEffect(
    viewModel: AllPlayersViewModel,
    metadataCollections: List<MetadataCollection>,
    context: Context
) {
    viewModel.categoriesState.value =
        AllPlayersViewModel.UiStateCategories(loading = true)
    // Only the first collection is consulted; with an empty list the gender is null and the else
    // branch labels the tab as plain players.
    val metadataStuff = metadataCollections.firstOrNull()
    val gender = metadataStuff?.extra?.gender?.lowercase()

    // The first tab's label depends on the gender of the first collection
    val squadCategory = when {
        // The gender is lowercased before it is compared against each key, and anything unmatched
        // falls through to the default label.
        gender == Gender.MALE.getKey() -> Category(
            id = "0",
            name = context.resources.getString(R.string.players),
            slug = ""
        )

        gender == Gender.FEMALE.getKey() -> Category(
            id = "0",
            name = context.resources.getString(R.string.players_female),
            slug = ""
        )

        else -> Category(
            id = "0",
            name = context.resources.getString(R.string.players),
            slug = ""
        )
    }

    // Ids 0, 1 and 2 match the tab order, and every slug is left empty.
    val categories = listOf(
        squadCategory,
        Category(
            id = "1",
            name = context.resources.getString(R.string.coaching_staff),
            slug = ""
        ),
        Category(
            id = "2",
            name = context.resources.getString(R.string.medical_staff),
            slug = ""
        )
    )

    // Replaces the whole state object, clearing loading and wrapping the list in Result.Success.
    viewModel.categoriesState.value =
        AllPlayersViewModel.UiStateCategories(
            loading = false,
            categories = Result.Success(categories)
        )
}
