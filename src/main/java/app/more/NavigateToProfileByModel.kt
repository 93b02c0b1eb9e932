/*
 * Opens the profile route that matches the session config's login type: "profileSportsAlliance"
 * when it equals "sportsalliance" exactly, otherwise the plain "profile" route.
 */
package app.more

import androidx.navigation.NavController
import com.weldaria.maker.core.ui.more.MoreViewModel

class NavigateToProfileByModel(
    private val viewModel: MoreViewModel,
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        if (viewModel.session.config.loginType == "sportsalliance") {
            controller.navigate("profileSportsAlliance")
        } else {
            controller.navigate("profile")
        }
    }
}
