/*
 * Creates a reCAPTCHA client for the session's configured site key and stores it on the session.
 * On failure nothing is stored.
 */
package app.profile

import android.app.Application
import app.model.AppSession
import com.google.android.recaptcha.Recaptcha

class GetRecaptchaClientUseCase(
    private val application: Application,
    private val settings: AppSession
) {
    suspend operator fun invoke(){
        val productionSitekey = settings.config.recaptchaKey
        val result = Recaptcha.getClient(application, productionSitekey)
        if (result.isSuccess) {
            settings.recaptchaClient = result.getOrNull()
        }
        // Rethrows a creation failure to the caller. On success the returned value is discarded.
        result.getOrThrow()
    }

}
