/*
 * Reads the CONTENT_PRIVACY string from the view model's data store preferences, returning an
 * empty string when it is absent.
 */
package app.login

import com.weldaria.maker.core.ui.login.LoginScreenViewModel

suspend fun PrivacyPolicyContentLoader(viewModel: LoginScreenViewModel): String {
    val value = viewModel.dataStorePreferences.getString("CONTENT_PRIVACY")
    return value ?: ""
}
