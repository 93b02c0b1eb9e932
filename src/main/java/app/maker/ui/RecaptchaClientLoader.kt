/*
 * Triggers the view model's reCAPTCHA-client use case and ignores any value it returns.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads the reCAPTCHA client
 */
class RecaptchaClientLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        viewModel.getRecaptchaClientUseCase()
    }
}
