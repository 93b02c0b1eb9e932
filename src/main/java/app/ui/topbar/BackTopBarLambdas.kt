package app.ui.topbar

import androidx.compose.runtime.Composable

/**
 * Each lambda is created once, so every call receives the same instance.
 */
internal object BackTopBarLambdas {
    val emptyLambda: @Composable () -> Unit = { }

    val iconLambda: @Composable () -> Unit = { }
}
