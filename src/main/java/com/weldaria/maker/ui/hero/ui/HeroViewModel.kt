/*
 * Holds hero state per preset for the Hero composable. loadHero launches a coroutine that first
 * marks the preset's entry as loading and then replaces it with the use case's result. Entries
 * live in a snapshot state map, so each write recomposes whatever reads that key.
 */
package com.weldaria.maker.ui.hero.ui

import app.usecases.GetHeroConfigUseCase
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.result.Result
import app.hero.HeroItem
import app.model.AppSession
import app.page.Preset
import app.repositories.ErrorResult
import com.google.android.gms.internal.ads.h_2
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HeroViewModel @Inject constructor(
    val getHeroConfigUseCase: GetHeroConfigUseCase,
    val session: AppSession
) : ViewModel() {

    data class HeroUiState(
        val loading: Boolean = false,
        val hero: Result<ErrorResult, List<HeroItem>> = Result.Success(null)
    )

    /**
     * Entries are keyed by h_2.f of the preset, so hero modules with different presets can share
     * one view model without overwriting each other's state.
     */
    val uiStates = mutableStateMapOf<String, HeroUiState>()

    // Loads the hero items of the given preset into uiStates, keyed by the preset's key.
    fun loadHero(preset: Preset) {
        viewModelScope.launch {
            val key = h_2.f(preset)
            // This write also resets hero to Success(null), so earlier data disappears while
            // loading. The next line replaces the whole entry, which sets loading back to false.
            uiStates[key] = HeroUiState(loading = true)
            uiStates[key] = HeroUiState(hero = getHeroConfigUseCase(preset))
        }
    }

}
