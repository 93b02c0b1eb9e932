/*
 * Holds the team detail screen's state as Compose mutable states, which the drawer reads and
 * recomposes on. The team and source arguments come from the saved state and fall back to
 * defaults. Loading the team info starts as soon as the view model is built.
 */
package com.weldaria.maker.football.ui.teamdetailsingle

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clubs.GetTeamInfoUseCase
import app.model.Category
import app.squad.Team
import app.repositories.ErrorResult
import app.result.Result
import kotlinx.coroutines.launch

class TeamDetailSingleViewModel(
    internal val getTeamInfoUseCase: GetTeamInfoUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * When an argument is missing, teamId becomes an empty string and source becomes "client".
     */
    val teamId = savedStateHandle.get<String>("teamId") ?: ""
    val source = savedStateHandle.get<String>("source") ?: "client"

    val teamInfo = mutableStateOf(UiTeamInfo())
    val categories = mutableStateOf(UiCategoriesState())
    val selectedTab = mutableStateOf("")
    val headerImageUrl = mutableStateOf("")

    init {
        viewModelScope.launch {
            loadTeamInfo(this@TeamDetailSingleViewModel)
        }
    }

    /**
     * The default is a success with null data and no loading, so the screen starts from "no data
     * yet" rather than from an error.
     */
    data class UiTeamInfo(
        val loading: Boolean = false,
        val teamInfo: Result<ErrorResult, Team?> = Result.Success(null)
    )

    data class UiCategoriesState(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>?> = Result.Success(null)
    )
}
