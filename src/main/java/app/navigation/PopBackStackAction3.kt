/*
 * Callback that pops the top entry off the navigation back stack.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction3(val navController: NavController): () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
