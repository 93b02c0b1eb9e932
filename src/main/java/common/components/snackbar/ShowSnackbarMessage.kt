package common.components.snackbar

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Displays a snackbar message with optional action label.
 *
 * If the snackbar is dismissed, optionally triggers [onDismissed].
 *
 * @param scaffoldState State of the Scaffold to access the snackbar host state.
 * @param message The text message to display in the snackbar.
 * @param duration Duration the snackbar remains visible. Default is [SnackbarDuration.Short].
 * @param actionLabel Optional label for action button inside the snackbar.
 * @param onDismissed Optional callback invoked when the snackbar is dismissed.
 */
@Composable
fun ShowSnackbarMessage(
    scaffoldState: ScaffoldState,
    message: String,
    duration: SnackbarDuration? = SnackbarDuration.Short,
    actionLabel: String? = null,
    onDismissed: (() -> Unit)? = null
) {

    // Keyed on Unit, so the snackbar is shown once when this enters composition; later changes to
    // message or other arguments do not show it again.
    LaunchedEffect(Unit) {
        // Suspends until the snackbar is dismissed or its action is pressed; a null duration falls
        // back to Short.
        val result = scaffoldState.snackbarHostState.showSnackbar(
            message,
            actionLabel,
            duration ?: SnackbarDuration.Short
        )
        // Pressing the action yields ActionPerformed, so onDismissed is not called then.
        if (result == SnackbarResult.Dismissed) {
            onDismissed?.invoke()
        }
    }
}
