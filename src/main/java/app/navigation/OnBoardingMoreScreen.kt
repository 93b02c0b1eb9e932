package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.navigation.OnBoardingMoreScreen

@Composable
fun OnBoardingMoreDestination(navController: NavHostController) {
    // Opening the profile is delegated to NavigateToProfileAction on this controller.
    OnBoardingMoreScreen(onShowProfile = NavigateToProfileAction(navController = navController))
}
