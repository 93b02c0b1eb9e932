/*
 * Click callback that picks the sign-in route from the config's login type: an exact
 * "sportsalliance" calls navigateToSignInSportsAlliance, while any other value, including a
 * differently cased one, calls navigateWithFalseFlag.
 */
package app.more

import androidx.navigation.NavController
import app.config2.Config
import app.navigation.navigateToSignInSportsAlliance
import app.navigation.navigateWithFalseFlag

class NavigateBySportsAlliance(
    private val model: Config,
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        if (model.loginType == "sportsalliance") {
            controller.navigateToSignInSportsAlliance()
        } else {
            controller.navigateWithFalseFlag()
        }
    }
}
