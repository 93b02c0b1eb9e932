/*
 * Hosts the onboarding screen, where back runs NavigateToProfileAction instead of popping the
 * stack.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.weldaria.maker.core.ui.onboarding.OnBoardingScreen

@Composable
fun OnBoardingMoreDestination(navController: NavHostController) {
    OnBoardingScreen(onBack = NavigateToProfileAction(navController = navController))
}
