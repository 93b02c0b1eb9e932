/*
 * Requests the profile URL with the session's auth token, then on success starts
 * PrivacyPolicyReadLoader in the view model's scope, or on failure sets authFlow to true.
 */
package app.login

import androidx.lifecycle.viewModelScope
import com.weldaria.maker.core.ui.login.LoginScreenViewModel
import kotlinx.coroutines.launch
import app.result.Result

suspend fun UrlsLoader(viewModel: LoginScreenViewModel) {
    val authInfo = viewModel.session.auth
    val profileUrlUseCase = viewModel.getProfileUrlUseCase
    // With no auth info, an empty token is sent.
    val token = authInfo?.authToken ?: ""
    val result = profileUrlUseCase(token)
    when (result) {
        is Result.Success -> {
            viewModel.viewModelScope.launch {
                PrivacyPolicyReadLoader(viewModel)
            }
        }
        is Result.Failure -> {
            viewModel.authFlow.value = true
        }
    }
}
