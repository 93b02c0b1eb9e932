/*
 * Destination content that ignores its back stack entry and only shows a full-screen progress bar.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.components2.ProgressBarFullScreen

val NavgraphLambdaOne: @Composable (NavBackStackEntry) -> Unit = {
    ProgressBarFullScreen()
}
