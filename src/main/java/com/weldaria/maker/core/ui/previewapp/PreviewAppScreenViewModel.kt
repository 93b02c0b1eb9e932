/*
 * Holds the observable state for the preview screen and fills it from the page-preview use case.
 * The screen calls getPagePreview, then reads uiState to redraw as it changes.
 */
package com.weldaria.maker.core.ui.previewapp

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.model.AppSession
import app.page.PageConfig
import app.repositories.ErrorResult
import app.result.Result
import app.usecases.GetPagePreviewUseCase

class PreviewAppScreenViewModel(
    val getPagePreviewUseCase: GetPagePreviewUseCase,
    val session: AppSession
) : ViewModel() {

    data class UiStatePagePreview(
        val loading: Boolean = false,
        val pagePreviewInfo: Result<ErrorResult, PageConfig?> = Result.Success(null)
    )

    val uiState = mutableStateOf(UiStatePagePreview())

    fun getPagePreview(id: String, hash: String) {
        viewModelScope.launch {
            // Replacing the whole state also clears any earlier result while the request runs.
            uiState.value = UiStatePagePreview(loading = true)
            val result = getPagePreviewUseCase.invoke(id, hash)
            // Loading drops back to false through the default, whether the result is a success or
            // a failure.
            uiState.value = UiStatePagePreview(pagePreviewInfo = result)
        }
    }
}
