/*
 * Keeps shared composable lambdas that BackTopBar uses as its default content and back-button
 * icon. The icon takes its tint from TopBarColor.colors.iconColor, which must be non-null.
 */
package app.ui.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import app.theme.TopBarColor

internal object BackTopBarLambdas {
    val emptyLambda: @Composable () -> Unit = { }

    val iconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.ArrowBack,
            contentDescription = "Back",
            tint = TopBarColor.colors.iconColor!!,
        )
    }
}
