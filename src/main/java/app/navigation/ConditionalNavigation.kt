/*
 * A no-argument callback that sends signed-in users to the consents screen and everyone else to
 * the privacy policy.
 */
package app.navigation

import androidx.navigation.NavController

class ConditionalNavigation(
    private val loggedIn: Boolean,
    private val controller: NavController,
) : () -> Unit {
    override fun invoke() {
        if (loggedIn) {
            controller.navigateToConsentsAll()
        } else {
            controller.navigateToPrivacyPolicy()
        }
    }
}
