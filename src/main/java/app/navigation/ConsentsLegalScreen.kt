/*
 * Hosts the consents screen and wires its confirm and terms callbacks to navigation actions built
 * from the given controller and flags.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.weldaria.maker.core.ui.profile.ConsentsAllScreen
import com.lfp.rac.R

@Composable
fun ConsentsLegalScreen(scaffoldState: ScaffoldState, isNewsFootballPlusEnabled: Boolean, isFollowingListShowFootballOnly: Boolean, navController: NavHostController) {
    // The legal conditions string resource is later passed as the navigation route for the terms
    // link.
    val webUrl = stringResource(id = R.string.legal_conditions)
    // The football-only flag is passed as isLoggedIn, and the news flag decides navigateWhenEmpty.
    ConsentsAllScreen(scaffoldState = scaffoldState, onClickConfirm = NavigateByFlagAction(isLoggedIn = isFollowingListShowFootballOnly, navController = navController), onClickTermConditions = OpenWebUrlAction(navController = navController, route = webUrl), navigateWhenEmpty = isNewsFootballPlusEnabled)
}
