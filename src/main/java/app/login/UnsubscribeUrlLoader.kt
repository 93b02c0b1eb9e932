/*
 * Reads the DRUID_UNSUBSCRIBE_URL string from data store preferences, returning an empty string
 * when it is absent.
 */
package app.login

import com.weldaria.maker.core.ui.login.LoginScreenViewModel

suspend fun UnsubscribeUrlLoader(viewModel: LoginScreenViewModel): String {
    val value = viewModel.dataStorePreferences.getString("DRUID_UNSUBSCRIBE_URL")
    return value ?: ""
}
