/*
 * Requests access and refresh tokens for the token request and stores them as AuthInfo in
 * authInfoState. It then launches GetUserAccountExistsCoroutine with the current email field text,
 * which may in turn start GetUserCoroutine. On failure the view model's credentials are cleared
 * instead. Either way the raw result is published to authTokenState and loading is cleared.
 */
package com.weldaria.maker.core.ui.sportsalliance.signin

import androidx.lifecycle.viewModelScope
import app.user2.AuthInfo
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.LoadingState
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel.UiUserAuthTokenState
import com.weldaria.maker.repositories.remote.dto.sportsalliance.UserAuthTokenRequestSportsAllianceDto
import kotlinx.coroutines.launch
import app.result.Result.Failure
import app.result.Result.Success

class GetUserAuthTokenCoroutine(
    val viewModel: SignInSportsAllianceViewModel,
    val tokenRequest: UserAuthTokenRequestSportsAllianceDto,
) {

    suspend fun invoke() {

        val authTokenState = viewModel.userAuthTokenSportsAllianceUseCase(tokenRequest)

        when (authTokenState) {
            is Success -> {
                // !! throws NullPointerException if a Success carries null data, and the next line
                // relies on data already being non-null here.
                val accessToken: String = authTokenState.data!!.accessToken
                val refreshToken: String = authTokenState.data.refreshToken
                // This is the sign-in path, so isNewUser is always false.
                val authInfo = AuthInfo(
                    authToken = accessToken,
                    refreshToken = refreshToken,
                    isNewUser = false
                )
                // Stored before the account check is launched, since that check reads its token
                // through viewModel.getAuthInfo().
                viewModel.authInfoState.value = authInfo

                val email = viewModel.emailField.value.text
                viewModel.setLoading(LoadingState(loading = true))
                viewModel.viewModelScope.launch {
                    GetUserAccountExistsCoroutine(viewModel, email).invoke()
                }
            }

            is Failure -> {
                viewModel.clearCredentials()
            }
        }

        viewModel.authTokenState.value = UiUserAuthTokenState(
            userAuthToken = authTokenState
        )

        // Finished
        viewModel.setLoading(LoadingState(loading = false))
    }
}
