/*
 * Loads guest consents for the stored guest id, marking guestConsentsState as loading first and
 * then replacing it with the use case result, success or failure alike.
 */
package com.weldaria.maker.core.ui.profile

import app.di2.getGuestUserUuid
import kotlinx.coroutines.runBlocking

class GetGuestConsentsCoroutine(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.guestConsentsState.value = LegalConditionsViewModel.UiGuestConsentsState(true)
        val uuid = runBlocking { viewModel.getGuestUserUuid() }
        val str2 = uuid ?: ""
        val result = viewModel.getGuestConsentsUseCase(str2)
        viewModel.guestConsentsState.value = LegalConditionsViewModel.UiGuestConsentsState(guestConsents = result)
    }
}
