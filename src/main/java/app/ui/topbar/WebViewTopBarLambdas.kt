/*
 * Keeps the close icon content for WebViewActionButtonContent as one lambda in an object, so each
 * use shares one instance.
 */
package app.ui.topbar

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable

object WebViewTopBarLambdas {
    val webViewCloseIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "Close",
        )
    }
}
