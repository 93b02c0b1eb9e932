/*
 * Loads one match into the view model's state, fetching the streaming source first when none is
 * stored yet. Each attempt sets matchState to loading and then to the match result. Any failure
 * raises the match overlay and requests layouts with a null competition id. A successful fetch
 * stores selectedMatch and requests layouts for that match's competition.
 */
package com.weldaria.maker.core.ui.layout.matchdetail

import com.weldaria.maker.core.ui.layout.matchdetail.LayoutMatchDetailViewModel.UiStateMatch
import app.result.Result

internal suspend fun LayoutMatchDetailViewModel.getMatchGame() {
    matchState.value = UiStateMatch(loading = true)
    // Without a known source, fetch it first and then the match.
    if (sourceState.value.isEmpty()) {
        when (val fetchedSource = getSourceUseCase(gameId)) {
            is Result.Failure -> {
                showMatchOverlay.value = true
                getLayouts(null)
            }

            is Result.Success -> {
                val streamingSource = fetchedSource.data
                // A null source payload stores an empty string, so the next call takes the fetch
                // branch again.
                sourceState.value = streamingSource?.source.orEmpty()

                val fetchedMatch = getMatchUseCase(gameId, sourceState.value)
                when (fetchedMatch) {
                    is Result.Failure -> {
                        showMatchOverlay.value = true
                        getLayouts(null)
                    }

                    is Result.Success -> {
                        selectedMatch = fetchedMatch.data
                        getLayouts(fetchedMatch.data?.competition?.id)
                    }
                }

                // The whole Result is stored, failure included, replacing the loading state.
                matchState.value = UiStateMatch(match = fetchedMatch)
            }
        }

    } else {
        // A stored source is reused and not fetched again.
        val fetchedMatch = getMatchUseCase(gameId, sourceState.value)
        when (fetchedMatch) {
            is Result.Failure -> {
                showMatchOverlay.value = true
                getLayouts(null)
            }

            is Result.Success -> {
                selectedMatch = fetchedMatch.data
                getLayouts(fetchedMatch.data?.competition?.id)
            }
        }
        matchState.value = UiStateMatch(match = fetchedMatch)
    }
}
