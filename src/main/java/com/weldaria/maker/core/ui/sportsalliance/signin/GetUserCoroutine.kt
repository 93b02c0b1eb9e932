/*
 * Fetches the user for the given username and userAccountExists values, publishes the result to
 * userState, then clears loading. A Failure other than ErrorResult.ValidationError sets
 * signUpFlow. A validation error or a Success changes nothing else here.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import app.repositories.ErrorResult
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.LoadingState
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.UiUserState
import app.result.Result.Failure
import app.result.Result.Success

class GetUserCoroutine(
    val viewModel: SignInSportsAllianceViewModel,
    val username: String,
    val userAccountExists: String,
) {

    suspend fun invoke() {

        val userState = viewModel.userSportsAllianceUseCase(username, userAccountExists)

        when (userState) {
            is Success -> {
                val user = userState.data
            }
            is Failure -> {
                // ValidationError is matched first so that only other error types switch to the
                // sign-up flow.
                when (userState.error) {
                    is ErrorResult.ValidationError -> {
                    }
                    else -> {
                        viewModel.signUpFlow.value = true
                    }
                }
            }
        }


        viewModel.userState.value = UiUserState(
            user = userState
        )

        // Finished
        viewModel.setLoading(LoadingState(loading = false))
    }
}
