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
    ProfileScreen(
        closePopBackStackAction = ClosePopBackStackAction(controller),
        navigateBackToHome = NavigateBackToHomeAction(controller),
        navigateToMore = NavigateMoreAction(controller),
        editProfileNavAction = EditProfileNavAction(enabled, controller),
        onAddRalriVelClick = NavigateToRalriVel(controller),
        onInterestsClick = NavigateToInterests(controller),
        onFavoritesClick = NavigateToFavourites(controller),
        scaffoldState = scaffoldState
    )
}
