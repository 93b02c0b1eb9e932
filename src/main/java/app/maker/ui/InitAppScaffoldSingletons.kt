/*
 * Keeps the snackbar host and its content as lambdas that are created once, with each message
 * drawn by SnackbarCustom.
 */
package app.maker.ui

import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import common.components.snackbar.SnackbarCustom

internal object InitAppScaffoldSingletons {
    val snackbarHost: @Composable (SnackbarHostState) -> Unit = {
        SnackbarHost(
            hostState = it,
            snackbar = snackbarContent
        )
    }
    /**
     * This is declared after snackbarHost, but the host lambda reads it only when it runs, after
     * the object is initialized.
     */
    val snackbarContent: @Composable (SnackbarData) -> Unit = {
        SnackbarCustom(data = it)
    }
}
