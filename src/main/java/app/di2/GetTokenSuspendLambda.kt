/*
 * Suspending callable that returns the auth token from the view model's local auth repository, or
 * null if that lookup yields nothing.
 */
package app.di2

import com.weldaria.maker.core.ui.profile.LegalConditionsViewModel

class GetTokenSuspendLambda(val model: LegalConditionsViewModel) {
    suspend operator fun invoke(): String? {
        return model.getLocalAuthRepository.get()?.authToken
    }
}
