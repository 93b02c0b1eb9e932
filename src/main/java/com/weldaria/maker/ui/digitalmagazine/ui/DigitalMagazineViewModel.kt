/*
 * Holds the digital magazine screen's per-row state in three Compose snapshot maps, all keyed by
 * the string from h_2.f for a preset. Helper classes such as CategoriesErrorCallback and
 * GetCategoriesCoroutine write the entries, so the use cases are public for them to call.
 * Composables that read an entry recompose when it is replaced.
 */
package com.weldaria.maker.ui.digitalmagazine.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import magazine.usecase.GetMagazinesUseCase
import magazine.usecase.GetRowMagazinesUseCase
import app.model.Category
import app.profile.GetMagazineCategoriesUseCase
import app.repositories.ErrorResult
import app.result.Result
import magazine.Magazines

class DigitalMagazineViewModel(
    val getMagazinesUseCase: GetMagazinesUseCase,
    val getMagazineCategories: GetMagazineCategoriesUseCase,
    val getRowMagazinesUseCase: GetRowMagazinesUseCase
) : ViewModel() {
    val magazineStates = mutableStateMapOf<String, UiState>()
    val categoryStates = mutableStateMapOf<String, UiStateCategories>()
    val rowStates = mutableStateMapOf<String, UiRowState>()

    data class UiState(
        val error: Boolean = false,
        val errorType: ErrorResult = ErrorResult.UnknownError("Unknown")
    )

    /**
     * Success(null) is the default rather than an empty list, so a fresh entry carries no
     * categories at all.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Result<ErrorResult, List<Category>> = Result.Success(
            null
        )
    )

    data class UiRowState(
        val loading: Boolean = false,
        val data: Result<ErrorResult, Magazines?> = Result.Success(null)
    )

}
