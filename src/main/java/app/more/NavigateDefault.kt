/*
 * Click callback that always calls navigateWithBooleanFlag with false on the held controller.
 */
package app.more

import androidx.navigation.NavController
import app.navigation.navigateWithBooleanFlag

class NavigateDefault(
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        controller.navigateWithBooleanFlag(false)
    }
}
