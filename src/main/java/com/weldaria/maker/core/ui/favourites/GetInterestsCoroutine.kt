/*
 * Publishes a loading interests state, then replaces it with the result the interests use case
 * returns for the given list and the view model's session.
 */
package com.weldaria.maker.core.ui.favourites

import android.content.Context
import app.onboarding3.Interest

internal suspend fun GetInterestsCoroutine(model: SettingInterestsViewModel, context: Context, interests: List<Interest>) {
    // The screen shows its progress bar while this loading flag is true.
    model.interestsState.value = SettingInterestsViewModel.UiInterestState(loading = true)
    model.interestsState.value = SettingInterestsViewModel.UiInterestState(
        interests = model.getInterestsUseCase.getInterests(context, interests, model.session)
    )
}
