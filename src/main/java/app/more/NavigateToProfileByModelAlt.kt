/*
 * Reads the login type from the session config at click time; only an exact "sportsalliance" leads
 * to "profileSportsAlliance", and every other value leads to "profile".
 */
package app.more

import androidx.navigation.NavController
import com.weldaria.maker.core.ui.more.MoreViewModel

class NavigateToProfileByModelAlt(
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
