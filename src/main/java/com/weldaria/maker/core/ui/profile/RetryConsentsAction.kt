/*
 * Callable that launches markOnBoardingWatched in the consents view model's scope, so the work is
 * cancelled along with that view model.
 */
package com.weldaria.maker.core.ui.profile

import app.di2.markOnBoardingWatched
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class RetryConsentsAction (
    private val viewModel: ConsentsAllViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.markOnBoardingWatched()
        }
    }
}
