package com.weldaria.maker.football.ui.allplayers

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
import dm.x_2
import app.result.Result
import pager.rememberCategoryTabsState
import kotlinx.coroutines.launch
import mapper.Gender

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

    // With Unit as key, this runs once when the screen enters composition. Work launched in
    // viewModelScope keeps running if the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.viewModelScope.launch {
            // Loading is set first, so the drawer shows a loading state until the categories below
            // are published.
            viewModel.categoriesState.value =
                AllPlayersViewModel.UiStateCategories(loading = true)
            val metadataStuff = x_2.h0(metadataCollections)
            // Gender is lowercased before matching Gender keys. Null metadata or a null gender
            // falls through to the default label.
            val gender = metadataStuff?.extra?.gender?.lowercase()

            // The first tab's label depends on the gender of the first collection
            val squadCategory = when {
                gender == Gender.MALE.key -> Category(
                    id = "0",
                    name = context.resources.getString(R.string.players),
                    image = ""
                )

                gender == Gender.FEMALE.key -> Category(
                    id = "0",
                    name = context.resources.getString(R.string.players_female),
                    image = ""
                )

                else -> Category(
                    id = "0",
                    name = context.resources.getString(R.string.players),
                    image = ""
                )
            }

            // Tabs are shown in list order with ids "0" to "2". The first tab, id "0", is the
            // squad.
            val categories = listOf(
                squadCategory,
                Category(
                    id = "1",
                    name = context.resources.getString(R.string.coaching_staff),
                    image = ""
                ),
                Category(
                    id = "2",
                    name = context.resources.getString(R.string.medical_staff),
                    image = ""
                )
            )

            viewModel.categoriesState.value =
                AllPlayersViewModel.UiStateCategories(
                    loading = false,
                    categories = Result.Success(categories)
                )
        }
    }

    // The layout is computed once. A later change to module.moduleConfig.layoutType is not picked
    // up here.
    val viewLayoutPlayer = remember { mutableStateOf(xa_2.h(module.moduleConfig.layoutType)) }

    AllPlayersDrawer(
        showLoading = viewModel.categoriesState.value.loading,
        categoryResult = viewModel.categoriesState.value.categories,
        viewModel = viewModel,
        selected = module.preset,
        state = state,
        viewLayoutPlayer = viewLayoutPlayer.value,
        metadataCollections = metadataCollections,
        onPlayerClick = onPlayerClick,
        emptyState = module.state?.empty,
        onEmptyStateClick = onEmptyStateClick
    )

}
