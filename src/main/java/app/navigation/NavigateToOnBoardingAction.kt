/*
 * Wraps navigation to the on-boarding route as a no-argument callback for callers that expect a ()
 * -> Unit.
 */
package app.navigation

import androidx.navigation.NavController

/** Navigates to on-boarding. */
class NavigateToOnBoardingAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.navigateToOnBoarding()
    }
}
