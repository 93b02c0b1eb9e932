/*
 * Shows the web view for a back-stack entry and ignores the entry. Back goes through
 * ClosePopBackStackAction and a successful login through MoreNavigateAction, both over the same
 * NavController.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.webview.WebViewModule

class WebViewEntryContent(
    private val navController: NavController
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(backStackEntry: NavBackStackEntry) {
        WebViewModule(
            onBack = ClosePopBackStackAction(navController),
            onSuccessLogin = MoreNavigateAction(navController),
        )
    }
}
