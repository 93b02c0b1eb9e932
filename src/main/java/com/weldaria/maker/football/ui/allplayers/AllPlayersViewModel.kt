/*
 * Holds Compose state for the all-players screen: categories, a loading flag and a map of squad
 * states. Each getSquad call starts a coroutine that marks its entry as loading, waits for the use
 * case, and then stores the result with loading cleared.
 */
package com.weldaria.maker.football.ui.allplayers

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Category
import app.page.MetadataCollection
import app.page.Preset
import app.players.usecase.GetSquadInfoByCategoryUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.squad.Squad
import com.google.android.gms.internal.ads.h_2
import kotlinx.coroutines.launch

class AllPlayersViewModel(
    val getSquadInfoByCategoryUseCase: GetSquadInfoByCategoryUseCase
) : ViewModel() {

    val categoriesState = mutableStateOf(UiStateCategories())
    val squadStates = mutableStateMapOf<String, UiStateSquad>()
    val loadingState = mutableStateOf(true)

    fun isLoading() = loadingState.value

    fun getSquad(metadata: MetadataCollection?, preset: Preset, category: String?) {
        viewModelScope.launch {
            // The key comes from the preset alone, so requests for different categories under one
            // preset overwrite the same entry.
            val key = h_2.f(preset)
            squadStates[key] = UiStateSquad(loading = true)

            // A null category is passed on as an empty string.
            val data = getSquadInfoByCategoryUseCase(metadata, preset, category.orEmpty())

            squadStates[key] = UiStateSquad(loading = false, squad = data)
        }
    }

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>?> = Result.Success(null)
    )

    data class UiStateSquad(
        val loading: Boolean = false,
        val squad: Result<ErrorResult, Squad?> = Result.Success(null)
    )
}
