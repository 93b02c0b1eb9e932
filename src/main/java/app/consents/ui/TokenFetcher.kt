/*
 * Returns the stored auth token, or null when no local auth record exists.
 */
package app.consents.ui

import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel

class TokenFetcher(private val viewModel: ConsentsViewModel) {
    suspend fun getToken(): String? {
        return viewModel.getLocalAuthRepository.get()?.authToken
    }
}
