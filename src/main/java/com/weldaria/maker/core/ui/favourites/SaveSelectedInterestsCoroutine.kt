/*
 * Publishes a loading save state, then the save use case's result; the token falls back to an
 * empty string when the session has no auth.
 */
package com.weldaria.maker.core.ui.favourites

import app.onboarding3.Interest

internal suspend fun SaveSelectedInterestsCoroutine(model: SettingInterestsViewModel, interests: List<Interest>) {
    model.saveInterestState.value = SettingInterestsViewModel.UiSaveInterestState(loading = true)
    model.saveInterestState.value = SettingInterestsViewModel.UiSaveInterestState(
        saveInterest = model.saveInterestsUseCase.saveInterests(model.session.auth?.authToken.orEmpty(), interests, model.session.config.useDruid)
    )
}
