/*
 * Wires the profile screen's callbacks to navigation actions built on one controller, and passes
 * the enabled flag only to the edit-profile action.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileScreen

@Composable
fun ProfileScreenBody(
    scaffoldState: ScaffoldState,
    controller: NavController,
    enabled: Boolean,
) {
    // Each action object is created again on every recomposition of this function.
    ProfileScreen(
        onBack = ClosePopBackStackAction(controller),
        onClickLogIn = NavigateBackToHomeAction(controller),
        onConfirmLogout = NavigateMoreAction(controller),
        onClickEditProfile = EditProfileNavAction(enabled, controller),
        onClickRalriVel = NavigateToRalriVel(controller),
        onClickInterests = NavigateToInterests(controller),
        onClickFavourites = NavigateToFavourites(controller),
        scaffoldState = scaffoldState
    )
}
