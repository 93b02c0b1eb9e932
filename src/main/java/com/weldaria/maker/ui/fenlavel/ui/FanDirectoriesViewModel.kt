/*
 * View model, injected by Hilt, that holds the use case the screen's pager loads from and keeps
 * error state for each preset in a Compose snapshot map, so writes from paging callbacks recompose
 * the screen.
 */
package com.weldaria.maker.ui.fenlavel.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import galvalix.GetFanDirectories
import javax.inject.Inject
import app.repositories.ErrorResult

@HiltViewModel
class FanDirectoriesViewModel @Inject constructor(
    val getFanDirectories: GetFanDirectories,
) : ViewModel() {

    /**
     * Keyed by the string built from a preset. A missing key and a default UiState both read as no
     * error.
     */
    val uiStates = mutableStateMapOf<String, UiState>()
    val loading: MutableState<Boolean> = mutableStateOf(true)

    data class UiState(
        val error: Boolean = false,
        val errorType: ErrorResult = ErrorResult.UnknownError("Unknown")
    )
}
