/*
 * Requests the login URL through the view model's use case and returns nothing.
 */
package app.maker.ui

import com.weldaria.maker.core.ui.MakerAppViewModel

/**
 * Loads login URL based on settings
 */
class LoginUrlLoader(private val viewModel: MakerAppViewModel) {
    suspend operator fun invoke() {
        // Read on every call, so a changed sandbox setting applies next time.
        val useSandbox = viewModel.userSession.settings.useSandbox
        viewModel.getLoginUrlUseCase(useSandbox)
    }
}
