/*
 * Fetches metadata for an id, then uses the metadata's own id to request related content, and
 * publishes that result as Compose state for the UI.
 */
package com.weldaria.maker.common.relatedcontent.ui

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.profile.GetMetadataUseCase
import app.relatedcontent.GetRelatedContentUseCase
import app.model.related.RelatedContentInfo
import app.repositories.ErrorResult
import app.result.Result

class RelatedContentViewModel (
    private val getMetadataUseCase: GetMetadataUseCase,
    private val getRelatedContentUseCase: GetRelatedContentUseCase
): ViewModel() {

    data class UiRelatedContentState(
        val loading: Boolean = false,
        val relatedContent: Result<ErrorResult, RelatedContentInfo?> = Result.Success(null)
    )

    /**
     * Starts with no content and loading false; only a successful, non-null metadata lookup
     * replaces it.
     */
    val uiState = mutableStateOf(UiRelatedContentState())

    fun getRelatedContent(id: String) {
        viewModelScope.launch {
            val result = getMetadataUseCase(id)

            // A metadata failure is dropped, so the UI keeps its previous state.
            when (result) {
                is Result.Success -> {
                    result.data?.let {
                        // A related-content failure is stored as-is for the UI to render.
                        val relatedContent =
                            getRelatedContentUseCase(it.id)
                        uiState.value = UiRelatedContentState(loading = false, relatedContent = relatedContent)
                    }
                }

                is Result.Failure -> {}
            }
        }
    }

}
