/*
 * Shows the sports-alliance profile destination. It reports a launch event, then shows the profile
 * screen inside a colour scheme built from the current colour overrides and the sports-alliance
 * variant. Back goes through PopBackStackAltAction, sign-in goes to the sports-alliance sign-in
 * route, confirmed logout pops one entry, and edit profile opens the PROFILE auth destination.
 */
package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker
import auth.model.AuthScreenType
import com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceScreen
import profile.colors.ColorSchemeLocal
import profile.colors.ProfileScreenVariant
import theme.LocalColorsOverrides

class ProfileSportsAllianceRoute(
    val scaffoldState: ScaffoldState,
    val navController: NavHostController,
    val viewModel: AnalyticsTracker
) {
    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        LaunchedEffect(Unit) { ProfileSportsAllianceLaunch(viewModel) }
        // The overrides are read from the composition local here and passed to Provide, which
        // wraps the screen content.
        LocalColorsOverrides.current
            .let { ColorSchemeLocal.Provide(it, ProfileScreenVariant.PROFILE_SCREEN_SPORTS_ALLIANCE) {
                ProfileSportsAllianceScreen(
                    scaffoldState = scaffoldState,
                    onBack = PopBackStackAltAction(navController),
                    onClickLogIn = { navController.navigateToSignInSportsAlliance() },
                    onConfirmLogout = { navController.popBackStack() },
                    onClickEditProfile = { navController.navigateToDestination(AuthScreenType.PROFILE) })
            } }
    }
}
