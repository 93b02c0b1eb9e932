/*
 * Derives a key for the current back-stack destination and recomposes when the entry changes.
 */
package app.navigation5

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState

@Composable
fun currentRoute(navController: NavHostController): String? {
    val state = navController.currentBackStackEntryAsState()
    val route = state.value?.destination?.route
    // Web view routes are keyed by their url argument alone.
    return if (route?.split("/")?.get(0) == "webviewmodule") {
        state.value?.arguments?.getString("url")
    } else {
        val pageId = state.value?.arguments?.getString("pageId")
        // For example, route "page/{pageId}" with pageId 42 gives "page/42".
        if (pageId !== null) {
            "${route?.split("/")?.get(0)}/${pageId}"
        } else {
            route?.split("/")?.get(0)
        }
    }
}
