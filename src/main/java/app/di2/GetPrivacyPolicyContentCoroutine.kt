/*
 * Returns the string stored under the CONTENT_PRIVACY preference key, which may be null.
 */
package app.di2

import com.weldaria.maker.core.ui.profile.ConsentsAllViewModel

suspend fun ConsentsAllViewModel.getPrivacyPolicyContentCoroutine(): String? =
    dataStorePreferences.getString("CONTENT_PRIVACY")
