/*
 * Callback that opens the more route using the back-stack settings in MoreNavigateOptions.
 */
package app.navigation

import androidx.navigation.NavController

class MoreNavigateAction(val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.navigate("more", MoreNavigateOptions)
    }
}
