/*
 * Pops the top entry off the navigation back stack when the pass editor closes.
 */
package app.navigation

import androidx.navigation.NavController

class NewEditPassBackAction(private val navController: NavController) : () -> Unit {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
