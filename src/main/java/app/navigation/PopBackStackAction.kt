/*
 * A no-argument callback that pops the controller's back stack once.
 */
package app.navigation

import androidx.navigation.NavController

class PopBackStackAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.popBackStack()
    }
}
