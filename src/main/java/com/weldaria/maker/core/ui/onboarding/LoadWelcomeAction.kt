/*
 * Launches getWelcomeCoroutine with the given context in the view model's scope; each call starts
 * a new load, which is cancelled when the view model is cleared.
 */
package com.weldaria.maker.core.ui.onboarding

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadWelcomeAction(
    private val viewModel: OnBoardingViewModel,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            getWelcomeCoroutine(viewModel, context)
        }
    }
}
