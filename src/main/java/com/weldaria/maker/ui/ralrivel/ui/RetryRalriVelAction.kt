/*
 * Retry callback: each call launches a new load of the same id in the view model's scope, so
 * repeated taps run separate loads.
 */
package com.weldaria.maker.ui.ralrivel.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class RetryRalriVelAction (
    private val viewModel: RalriVelViewModel,
    private val idRalriVel: String
): () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            GetRalriVelCoroutine(viewModel, idRalriVel)
        }
    }
}
