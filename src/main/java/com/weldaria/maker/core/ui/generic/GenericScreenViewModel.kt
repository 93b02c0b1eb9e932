/*
 * Loads the page configuration for the route's pageId and, when a password is submitted, loads the
 * hidden version of that page. Construction starts loadPage, which publishes a loading state and
 * then the use-case result through pageState. checkPassword stores its result in hiddenPageState.
 * On success it unlocks the page and replaces pageState; otherwise it flags passwordError. All
 * results are written from coroutines in viewModelScope, so they are cancelled when the ViewModel
 * is cleared.
 */
package com.weldaria.maker.core.ui.generic

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AppSession
import app.page.PageConfig
import app.profile.GetHiddenPageUseCase
import app.repositories.ErrorResult
import app.result.Result
import app.slot.ComposableSlot
import app.usecases.GetPageUseCase
import kotlinx.coroutines.launch

class GenericScreenViewModel(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getPageUseCase: GetPageUseCase,
    val getHiddenPageUseCase: GetHiddenPageUseCase
) : ViewModel() {

    /**
     * A missing route argument yields an empty id, which is still passed to both use cases.
     */
    val pageId: String = savedStateHandle.get<String>("pageId").orEmpty()
    val pageTitleState = mutableStateOf("")
    var isInitialized = false

    data class UiStatePage(
        val loading: Boolean = false,
        val pageInfo: Result<ErrorResult, PageConfig?> = Result.Success(null)
    )
    val pageState = mutableStateOf(UiStatePage())

    data class UiStatePassword(
        val pageInfo: Result<ErrorResult, PageConfig?> = Result.Success(null)
    )
    val hiddenPageState = mutableStateOf(UiStatePassword())

    /**
     * Parsed with String?.toBoolean: only "true", in any letter case, gives true; absent or other
     * values give false.
     */
    val showTabBar: Boolean = savedStateHandle.get<String>("tabBar").toBoolean()

    /**
     * Starts locked; checkPassword sets it to false after a successful check.
     */
    val isPageLocked = mutableStateOf(true)
    val passwordError = mutableStateOf(false)

    val pageStyleState = mutableStateOf(listOf<ComposableSlot>())

    init {
        loadPage()
    }

    fun loadPage() {
        viewModelScope.launch {
            // A fresh UiStatePage resets pageInfo to Success(null) while loading, so the previous
            // result is not shown during the request.
            pageState.value = UiStatePage(loading = true)
            val result = getPageUseCase.invoke(pageId)
            pageState.value = UiStatePage(loading = false, pageInfo = result)
        }
    }

    fun checkPassword(password: String) {
        viewModelScope.launch {
            val hiddenPageResult = getHiddenPageUseCase.invoke(pageId, password)
            hiddenPageState.value = UiStatePassword(hiddenPageResult)

            // Any Success, even one holding null, replaces the main page state; on failure
            // pageState and isPageLocked keep their values.
            hiddenPageState.value.apply {
                if (pageInfo is Result.Success) {
                    isPageLocked.value = false
                    pageState.value = UiStatePage(loading = false, pageInfo = pageInfo)
                } else {
                    passwordError.value = true
                }
            }
        }
    }
}
