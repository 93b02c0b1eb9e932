package com.weldaria.maker.core.ui.profile

import app.di2.GetGuestUserUuidContinuation
import kotlinx.coroutines.runBlocking

class GetGuestConsentsCoroutine(private val viewModel: LegalConditionsViewModel) {

    suspend operator fun invoke() {
        viewModel.guestConsentsState.value = LegalConditionsViewModel.UiGuestConsentsState(true)
        // The guest id is fetched here rather than passed in by the caller; a null id becomes an
        // empty string.
        val uuid = runBlocking { GetGuestUserUuidContinuation(viewModel)() }
        val str2 = uuid ?: ""
        val result = viewModel.guestConsentsUseCase.execute(str2)
        viewModel.guestConsentsState.value = LegalConditionsViewModel.UiGuestConsentsState(result = result)
    }
}
