package app.navigation6

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

/**
 * Empty composable slots shared by GenericScreen.
 */
internal object GenericScreenSingletons {
    /** `{ }` — empty content slot */
    val genericScreenLambda1: @Composable () -> Unit = @Composable {}

    /** `{ }` — empty content slot */
    val genericScreenLambda2: @Composable () -> Unit = @Composable {}

    /** `{ _ -> }` — empty snackbar host slot */
    val genericScreenLambda3: @Composable (SnackbarHostState) -> Unit =
        @Composable { _ -> }
}
