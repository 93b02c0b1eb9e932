/*
 * Pops the top entry off the navigation back stack when invoked.
 */
package app.navigation

import androidx.navigation.NavController

class InterestBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
