/*
 * Holds one shared composable lambda that passes a snackbar host state on to LoginScreenLambda.
 */
package app.login

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

object LoginScreenSingletons {
    val contentLambda: @Composable (SnackbarHostState) -> Unit = { state ->
        LoginScreenLambda(state)
    }
}
