/*
 * Renders a matches module as a padded column with a header/footer wrapper whose content follows
 * the view model state. A failure hides the header. A success with no live, recent or upcoming
 * games shows the configured empty state, or hides the header when there is none or it has no
 * content. Otherwise the games are shown. A progress bar follows whenever the state is loading.
 */
package com.weldaria.maker.football.ui.games

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.components2.ProgressBarModule
import app.ui.games.ShowGames
import games.GamesItem
import app.ui.header.ModuleHeaderFooter
import lanvevio.MatchesModuleId
import app.page.EmptyStateWidget
import app.page.ModuleEmptyState
import app.page.ModuleHeaderModel
import app.page.PageRef
import app.result.Result
import theme.LocalSpacings

@Composable
fun GamesDrawer(
    gamesVariant: MatchesModuleId,
    uiState: GamesViewModel.Uistate?,
    moduleHeaderModel: ModuleHeaderModel,
    onGameClick: (GamesItem) -> Unit,
    onHeaderActionClick: (PageRef) -> Unit,
    onEmptyStateClick: () -> Unit,
    moduleEmptyState: ModuleEmptyState? = null
) {
    // Starts true, so the header shows while uiState is null or loading. The branches below only
    // ever set it to false, and remember keeps that across recompositions, so once hidden it stays
    // hidden.
    val showHeader = remember { mutableStateOf(true) }
    val spacing = LocalSpacings.current

    Column(
        modifier = Modifier
            .padding(
                vertical = spacing.size40
            ),
        verticalArrangement = Arrangement.Top
    ) {
        ModuleHeaderFooter(
            moduleHeaderModel,
            onHeaderActionClick,
            showHeader.value
        ) {
            // A null uiState renders nothing inside the wrapper and leaves the header visible.
            uiState?.let { uiState ->
                when (uiState.gamesInfo) {
                    is Result.Failure -> {
                        showHeader.value = false
                    }

                    is Result.Success -> {
                        // Success(null), the default value and the one carried by the loading
                        // entry, skips this block, so only the progress bar can appear.
                        uiState.gamesInfo.value?.let { articleContentData ->
                            if (articleContentData.live.isEmpty() &&
                                articleContentData.recent.isEmpty() &&
                                articleContentData.upcoming.isEmpty()
                            ) {
                                // A null empty-state model falls to the run branch and hides the
                                // header, the same as a model whose fields are all empty.
                                moduleEmptyState?.let { emptyState ->
                                    // Show the empty state unless every text and link in it is empty
                                    if (emptyState.title.isNotEmpty() ||
                                        emptyState.subtitle.isNotEmpty() ||
                                        emptyState.image.url.isNotEmpty() ||
                                        emptyState.button.page.isNotEmpty() ||
                                        emptyState.button.url.isNotEmpty()
                                    ) {
                                        EmptyStateWidget(emptyState, onEmptyStateClick)
                                    } else {
                                        showHeader.value = false
                                    }
                                } ?: run {
                                    showHeader.value = false
                                }
                            } else {
                                ShowGames(
                                    gamesVariant,
                                    articleContentData,
                                    onGameClick
                                )
                            }
                        }
                    }
                }

                // Checked after the result branches, so the bar can appear beneath shown games or
                // an empty state.
                if (uiState.loading) {
                    ProgressBarModule()
                }
            }
        }
    }
}
