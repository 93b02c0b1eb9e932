/*
 * Exposes NavgraphLambdaOne under a second name, so both names hold the same lambda.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

val NavgraphLambda: @Composable (NavBackStackEntry) -> Unit = NavgraphLambdaOne
