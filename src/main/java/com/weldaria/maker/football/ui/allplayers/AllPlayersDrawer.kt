/*
 * Renders a drawer of squad members for a preset, with one tab per category, an error view with
 * retry, and a progress bar. AllPlayersDrawer turns the categories result into ShowTabs, which
 * builds a tab row and a HorizontalPager that share one PagerState whose page count is the number
 * of categories. Each pager page triggers the collection-select effect and reads the squad state
 * from the view model. It then splits the members by PlayerType and groups each split by position
 * name before ShowTabContent draws it as a two-column grid. The pager reads the view model's
 * loading flag, and ShowTabContent clears it when a group is empty.
 */
package com.weldaria.maker.football.ui.allplayers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewModelScope
import app.components2.ProgressBarModule
import app.model.Category
import app.page.EmptyStateWidget
import app.page.MetadataCollection
import app.page.ModuleEmptyState
import app.page.Preset
import app.repositories.ErrorResult
import app.squad.Player as Player2
import app.squad.PlayerType
import app.ui.error.ErrorView
import category.tabs.CategorizedTabRow
import allplayers.PlayerGridContent
import kotlinx.coroutines.launch
import player.cards.CardVariant
import app.result.Result
import pager.CategoryTabsState
import theme.LocalColorsOverrides
import theme.colors.tabs.MakerTabsColor
import theme.spacings

/**
 * Tabs appear only for a successful, non-null, non-empty category list. A null or empty list
 * renders nothing except the optional progress bar.
 */
@Composable
fun AllPlayersDrawer(
    loading: Boolean,
    categories: Result<ErrorResult, List<Category>?>,
    viewModel: AllPlayersViewModel,
    preset: Preset,
    pagerState: CategoryTabsState,
    playerVariant: CardVariant,
    metadataCollections: List<MetadataCollection>,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    val context = LocalContext.current
    // Only the first collection is used. An empty list gives null here, which also makes the
    // target entity id passed to ShowTabs null.
    val metadataCollection = metadataCollections.firstOrNull()

    when (categories) {
        is Result.Success -> {
            categories.value?.let { categories ->
                if (categories.isNotEmpty()) {
                    // The page count follows the category count, so three categories give pages 0,
                    // 1 and 2. The state is remembered, so the selected page survives
                    // recomposition.
                    val newPagerState = rememberPagerState { categories.size }
                    ShowTabs(
                        categories,
                        playerVariant,
                        viewModel,
                        preset,
                        metadataCollection?.targetEntityId,
                        pagerState,
                        metadataCollection,
                        onPlayerClick,
                        emptyState,
                        onEmptyStateClick,
                        newPagerState
                    )
                }
            }
        }

        is Result.Failure -> {
            ErrorView(
                error = categories.error,
                onButtonClick = {
                    viewModel.viewModelScope.launch {
                        // The retry runs in viewModelScope, so the reload is tied to the view
                        // model's lifetime rather than to this composition.
                        LoadCategoriesEffect(viewModel, metadataCollections, context)
                    }
                }
            )
        }
    }
    // The progress bar is drawn after, and in addition to, whichever branch rendered above.
    if (loading) {
        ProgressBarModule()
    }
}

@Composable
fun ShowTabs(
    list: List<Category>,
    playerVariant: CardVariant,
    viewModel: AllPlayersViewModel,
    preset: Preset,
    targetEntityId: String?,
    pagerState: CategoryTabsState,
    metadataCollection: MetadataCollection?,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit,
    newPagerState: PagerState
) {
    // The scope is remembered with this composition and passed to the tab content together with
    // newPagerState.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.Top
    ) {
        MakerTabsColor(LocalColorsOverrides.current) {
            // The row receives both the caller's CategoryTabsState and the local pager state, and
            // it lays the tabs out fixed rather than scrolling.
            CategorizedTabRow(
                pagerState = pagerState,
                newPagerState = newPagerState,
                isScrollable = false
            ) {
                ShowTabsContent(list, newPagerState, coroutineScope, viewModel)
            }
        }

        HorizontalPager(
            state = newPagerState,
        ) { page ->
            LaunchedEffect(Unit) {
                // Because it is keyed on Unit, this runs once per composition of a page, not on
                // every recomposition of it. A page that is disposed and composed again runs it
                // again.
                CollectionSelectEffect(viewModel, metadataCollection, preset, targetEntityId)
            }
            // The overlay fills the screen height and is raised with zIndex 1000, so it draws
            // above the page content composed after it.
            if (viewModel.isLoading()) Column(
                modifier = Modifier
                    .height(LocalConfiguration.current.screenHeightDp.dp)
                    .zIndex(1000f),
                verticalArrangement = Arrangement.Top
            ) {
                ProgressBarModule()
            }

            // A missing entry leaves squadState null, and the page then shows nothing beyond the
            // overlay.
            val squadState = viewModel.squadStates[com.google.android.gms.internal.ads.h_2.f(preset)]
            when (val squad = squadState?.squad) {
                is Result.Success -> squad.value?.let { safeSquad ->
                    val players = safeSquad.data.filter { it.playerType == PlayerType.PLAYER }
                    val coaches = safeSquad.data.filter { it.playerType == PlayerType.COACHING_STAFF }
                    val medicals = safeSquad.data.filter { it.playerType == PlayerType.MEDICAL_STAFF }
                    val grouped_ = listOf(players, coaches, medicals)
                    // Groups are built for all three types on every page, even though each page
                    // shows only one of them.
                    val grouped1 = grouped_[0].groupByTeam()
                    val grouped2 = grouped_[1].groupByTeam()
                    val grouped3 = grouped_[2].groupByTeam()

                    // Page 0 shows players, page 1 coaching staff, any other page medical staff
                    when (page) {
                        "0".toInt() -> {
                            ShowTabContent(
                                viewModel,
                                grouped1,
                                playerVariant,
                                onPlayerClick,
                                emptyState,
                                onEmptyStateClick
                            )
                        }

                        "1".toInt() -> {
                            ShowTabContent(
                                viewModel,
                                grouped2,
                                playerVariant,
                                onPlayerClick,
                                emptyState,
                                onEmptyStateClick
                            )
                        }

                        else -> {
                            ShowTabContent(
                                viewModel,
                                grouped3,
                                playerVariant,
                                onPlayerClick,
                                emptyState,
                                onEmptyStateClick
                            )
                        }
                    }

                }?: Unit
                is Result.Failure -> squad.let {
                    // Retry runs the same collection-select action, with the same arguments the
                    // launched effect above uses.
                    ErrorView(
                        error = it.error,
                        onButtonClick = CollectionSelectAction(
                            viewModel,
                            metadataCollection,
                            preset,
                            targetEntityId
                        )
                    )
                }
                null -> Unit
            }
        }
    }
}

@Composable
fun ShowTabContent(
    viewModel: AllPlayersViewModel,
    grouped: Map<String, List<Player2>>,
    playerVariant: CardVariant,
    onPlayerClick: (Player2) -> Unit,
    emptyState: ModuleEmptyState? = null,
    onEmptyStateClick: () -> Unit
) {
    // An empty group clears loadingState when the view model reports loading. The empty-state
    // widget appears only when emptyState is given, so otherwise the page stays blank.
    if (grouped.isEmpty()) {
        if (viewModel.isLoading()) viewModel.loadingState.value = false
        emptyState?.let { EmptyStateWidget(emptyState, onEmptyStateClick) }
    } else {
        // The screen-height Column gives the lazy grid a bounded height, which a lazy layout needs
        // in order to be measured.
        Column(
            modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // The grid uses two fixed columns, and PlayerGridContent builds its items from the
            // grouped map.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(spacings.content),
                verticalArrangement = Arrangement.spacedBy(spacings.itemSpacing),
                content = PlayerGridContent(grouped, viewModel, playerVariant, onPlayerClick)
            )
        }
    }
}

/**
 * The key is each member's position name. mutableMapOf keeps keys in first-seen order and members
 * in list order, so [a at X, b at Y, c at X] gives {X=[a, c], Y=[b]}. An empty list gives an empty
 * map, which ShowTabContent treats as the empty state.
 */
fun List<Player2>.groupByTeam(): Map<String, List<Player2>> {
    val grouped_ = mutableMapOf<String, MutableList<Player2>>()
    forEach { player ->
        val key = player.position.name
        // The bucket is created the first time a key is seen, so the non-null assertion on the
        // next line always holds.
        if (grouped_[key] == null) grouped_[key] = mutableListOf()
        grouped_[key]!!.add(player)
    }
    return grouped_
}
