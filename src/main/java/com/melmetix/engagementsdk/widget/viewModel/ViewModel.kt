/*
 * Gives subclasses two coroutine scopes, one on a worker dispatcher and one on a UI dispatcher,
 * both tied to one parent job.
 */
package com.melmetix.engagementsdk.widget.viewModel

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

open class ViewModel(viewModelDispatcher: CoroutineDispatcher, uiDispatcher: CoroutineDispatcher) {
    /**
     * Shared parent of both scopes, so cancelling this job cancels coroutines launched in either
     * scope.
     */
    private val viewModelJob = Job()
    val viewModelScope = CoroutineScope(viewModelDispatcher + viewModelJob)
    val uiScope = CoroutineScope(uiDispatcher + viewModelJob)
}
