/*
 * Click callback that opens the notifications screen through the controller's
 * navigateToNotifications extension.
 */
package app.more

import androidx.navigation.NavController
import app.navigation.navigateToNotifications

class NavigateBackAction(
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        controller.navigateToNotifications()
    }
}
