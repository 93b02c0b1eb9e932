/*
 * Holds one shared composable lambda that draws nothing when invoked.
 */
package belvotix

import androidx.compose.runtime.Composable

internal object BelvoTixScreenSingletons {
    val `lambda-1`: @Composable () -> Unit = {}
}
