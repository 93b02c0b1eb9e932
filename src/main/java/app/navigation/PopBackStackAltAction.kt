/*
 * Pops the controller's back stack when invoked as a no-argument callback.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAltAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
