/*
 * Composable that takes a snackbar host state but currently renders nothing with it.
 */
package app.login

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object LoginScreenLambda {
    @Composable
    operator fun invoke(state: SnackbarHostState) {
        // no-op
    }
}
