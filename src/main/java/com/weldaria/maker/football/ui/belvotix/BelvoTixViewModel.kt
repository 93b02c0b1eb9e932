/*
 * Holds the Compose state for a player filter screen: a search query, lists of positions, teams
 * and nationalities, the chosen filters, the typed name and a loading flag. getPositions fills the
 * positions state from the use case, using the current search query. updateFilter and
 * onNameChanged change the filters by copying FiltersState, so the other fields are kept. The UI
 * reads values through the getter methods or the state holders directly.
 */
package com.weldaria.maker.football.ui.belvotix

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clubs.GetTeamsByCompetitionUseCase
import app.competition.PlayersSourceHolder
import app.players.usecase.GetNationalitiesUseCase
import app.players.usecase.GetPositionsUseCase
import app.repositories.ErrorResult
import app.squad.Position
import app.squad.Team
import app.result.Result
import kotlinx.coroutines.launch
import profile.Nationality

class BelvoTixViewModel(
    val getBelvoTixUseCase: PlayersSourceHolder,
    private val getPositionUseCase: GetPositionsUseCase,
    val getNationalitiesUseCase: GetNationalitiesUseCase,
    val getTeamsUseCase: GetTeamsByCompetitionUseCase,
    val savedStateHandle: SavedStateHandle
) : ViewModel() {
    val searchQuery = mutableStateOf("")
    val nationalitiesState = mutableStateOf(NationalitiesState())
    val positionsState = mutableStateOf(PositionsState())
    val teamsState = mutableStateOf(TeamsState())
    val filtersState = mutableStateOf(FiltersState())
    val nameInput = mutableStateOf("")
    val loading = mutableStateOf(false)

    fun getPositions() {
        viewModelScope.launch {
            // Marks positions as loading and resets the data to the default Success(null); the
            // next line replaces both with the use case result.
            positionsState.value = PositionsState(true)
            positionsState.value = PositionsState(data = getPositionUseCase(searchQuery.value))
        }
    }

    fun isLoading(): Boolean {
        return loading.value
    }

    fun getFiltersState(): FiltersState {
        return filtersState.value
    }


    fun getSearchQuery(): String {
        return searchQuery.value
    }

    /**
     * Unknown filter names fall through the when and leave the state unchanged.
     */
    fun updateFilter(filterName: String, value: String) {
        when (filterName) {
            "name" -> filtersState.value = getFiltersState().copy(nameFilter = value)
            "team" -> filtersState.value = getFiltersState().copy(teamFilter = value)
            "nationality" -> filtersState.value = getFiltersState().copy(nationalityFilter = value)
            "position" -> filtersState.value = getFiltersState().copy(positionFilter = value)
        }
    }

    /**
     * nameInput is written last because the clearing branch compares against the previous input.
     * Typing "Mes" sets the filter, then "Me" clears it, and then "M" changes nothing because the
     * previous input was already short.
     */
    fun onNameChanged(name: String) {
        // The name filter only applies from three characters on; dropping below clears it
        when {
            name.length >= 3 -> updateFilter("name", name)
            nameInput.value.length >= 3 -> updateFilter("name", "")
        }
        nameInput.value = name
    }

    data class PositionsState(val loading: Boolean = false, val data: Result<ErrorResult, List<Position>> = Result.Success(null))
    data class TeamsState(val loading: Boolean = false, val data: Result<ErrorResult, List<Team>> = Result.Success(null))
    data class NationalitiesState(val loading: Boolean = false, val data: Result<ErrorResult, List<Nationality>> = Result.Success(null))
    /**
     * An empty string means that filter is not applied.
     */
    data class FiltersState(val positionFilter: String = "", val teamFilter: String = "", val nationalityFilter: String = "", val nameFilter: String = "")
}
