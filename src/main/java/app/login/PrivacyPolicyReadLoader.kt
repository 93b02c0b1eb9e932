/*
 * Suspends on the view model's getShowPrivacyPolicy call, then branches on whether the returned
 * Result is a success or a failure.
 */
package app.login

import com.weldaria.maker.core.ui.login.LoginScreenViewModel
import app.result.Result

suspend fun PrivacyPolicyReadLoader(viewModel: LoginScreenViewModel) {
    val result = viewModel.getShowPrivacyPolicy()
    when (result) {
        is Result.Success -> {
            val showPolicy = result.value
        }
        is Result.Failure -> {
            val error = result.value
        }
    }
}
