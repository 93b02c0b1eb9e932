/*
 * Returns the stored auth token, or null when there is no auth info or no token.
 */
package app.di2

import com.weldaria.maker.core.ui.profile.ConsentsAllViewModel

suspend fun ConsentsAllViewModel.getToken(): String? {
    val authInfo = getLocalAuthRepository.get()
    val token = authInfo?.authToken
    return token
}
