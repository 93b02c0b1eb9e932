/*
 * Launches getFavouritesCoroutine in the view model's scope on each call; coroutines there are
 * cancelled when the view model is cleared.
 */
package com.weldaria.maker.core.ui.onboarding

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadFavouritesAction(
    private val viewModel: OnBoardingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            getFavouritesCoroutine(viewModel)
        }
    }
}
