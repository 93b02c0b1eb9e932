package app.ui.topbar

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

// Close action of the web view top bar.
class WebViewActionButtonContent(val onClose: () -> Unit) {
    @Composable
    operator fun invoke() {
        // onClose runs once per click, and the icon follows the content color.
        IconButton(
            onClick = { onClose() },
            content = WebViewTopBarLambdas.webViewCloseIconLambda,
        )
    }
}
