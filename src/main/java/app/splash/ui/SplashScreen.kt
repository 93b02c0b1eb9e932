/*
 * Shows the splash screen from the view model's splash state and tells the caller when to leave:
 * at once if loading failed, or after a delay on success while the configured background draws.
 * SplashStateFetcher writes that state.
 */
package app.splash.ui

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.result.Result
import com.weldaria.maker.ui.splash.ui.SplashViewModel
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(
    model: SplashViewModel = hiltViewModel(),
    onSplashFinished: () -> Unit,
) {
    val isLoading = remember { mutableStateOf(false) }
    val state = model.splashState.value

    when (val result = state.result) {
        is Result.Failure -> {
            val error = result.error
            // Keyed on Unit, so recompositions within this branch do not call the callback again.
            LaunchedEffect(Unit) { onSplashFinished() }
        }

        is Result.Success -> {
            // A success with null data, which is the SplashState default, returns early, so
            // nothing is drawn and no finish is scheduled.
            val config = result.data ?: return

            // Leaves the splash screen after four seconds.
            LaunchedEffect(Unit) { delay(4000); onSplashFinished() }

            Crossfade(
                targetState = !isLoading.value,
                animationSpec = tween(durationMillis = 100),
            ) { isShown ->
                if (isShown) {
                    showSplashBackground(config.splashVariant, config.splashImage, config)
                }
            }
        }
    }
}
