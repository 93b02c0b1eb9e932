/*
 * Exposes a pop of the controller's back stack as a plain callback.
 */
package app.navigation

import androidx.navigation.NavController

/** Pops back stack. */
class PopBackStackActionAlt(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
