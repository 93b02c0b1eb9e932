/*
 * Loads the welcome content and sets welcomeState to loading, then back to not loading with the
 * result. On success it fetches interests for that welcome's list and publishes them in
 * interestsState.
 */
package com.weldaria.maker.core.ui.onboarding

import android.content.Context
import app.result.Result
import app.onboarding3.Interest
import app.onboarding3.Welcome
import app.repositories.ErrorResult

internal suspend fun getWelcomeCoroutine(viewModel: OnBoardingViewModel, context: Context) {
    viewModel.welcomeState.value = OnBoardingViewModel.UiWelcomeState(true)
    val resultData: Result<ErrorResult, Welcome> =
        viewModel.getWelcomeUseCase.getWelcome(context)
    viewModel.welcomeState.value = OnBoardingViewModel.UiWelcomeState(false, resultData)
    when (resultData) {
        is Result.Success -> {
            // A success with a null value or a null interest list still requests interests, using
            // an empty list.
            val interests = resultData.value?.interestList ?: emptyList()

            val sessionData = viewModel.session

            val interestsResult: Result<ErrorResult, List<Interest>> =
                viewModel.getInterestsUseCase.getInterests(
                    context,
                    interests,
                    sessionData,
                )
            viewModel.interestsState.value = OnBoardingViewModel.UiInterestState(interests = interestsResult)
        }

        is Result.Failure -> {
            val errorResult = resultData.value
        }
    }
}
