/*
 * Runs the splash use case for the model's session id and replaces the model's splash state with
 * the result.
 */
package app.splash.ui

import com.weldaria.maker.ui.splash.ui.SplashViewModel

class SplashStateFetcher(private val model: SplashViewModel) {
    suspend fun fetch() {
        model.splashState.value = SplashState(
            model.splashUseCase.execute(model.session.id),
        )
    }
}
