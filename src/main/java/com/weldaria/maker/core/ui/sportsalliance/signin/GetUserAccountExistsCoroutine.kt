/*
 * Checks whether an account exists for an email and, if so and a stored auth token is non-empty,
 * launches GetUserCoroutine in the view model's scope with the returned userId and that token. A
 * failed check or an empty token sets signUpFlow instead. In every case the raw result is
 * published to accountExistsState and loading is cleared.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.LoadingState
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.UiUserAccountExistsState
import kotlinx.coroutines.launch
import app.result.Result.Failure
import app.result.Result.Success

class GetUserAccountExistsCoroutine(
    val viewModel: SignInSportsAllianceViewModel,
    val email: String,
) {

    suspend fun invoke() {

        val accountState = viewModel.userAccountExistsSportsAllianceUseCase(email)

        when (accountState) {
            is Success -> {
                // Null data or a null userId becomes an empty string rather than stopping the
                // flow.
                val userId = accountState.data?.userId.orEmpty()

                // Get AuthToken
                val authToken = viewModel.getAuthInfo().authToken

                if (authToken.isNotEmpty()) {
                    // Get User

                    viewModel.setLoading(LoadingState(loading = true))

                    // launch does not wait, so the loading reset at the end of this method may run
                    // while GetUserCoroutine is still working.
                    viewModel.viewModelScope.launch {
                        GetUserCoroutine(
                            viewModel,
                            userId,
                            authToken
                        ).invoke()
                    }
                } else {
                    // Error
                    viewModel.signUpFlow.value = true
                }
            }

            is Failure -> {
                val error = accountState.error
                // No user, abandon flow
                viewModel.signUpFlow.value = true
            }
        }

        viewModel.accountExistsState.value = UiUserAccountExistsState(
            userAccountExists = accountState
        )

        // Finished
        viewModel.setLoading(LoadingState(loading = false))
    }
}
