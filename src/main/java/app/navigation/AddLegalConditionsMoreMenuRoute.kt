package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.navigation3.NavRoute
import com.weldaria.maker.core.ui.profile.PrivacyPolicyScreen

fun NavGraphBuilder.addLegalConditionsMoreMenu(
    scaffoldState: ScaffoldState,
    navController: NavHostController
) {
    // Reuses the privacy policy screen for the more-menu legal entry; canGoBack = true marks
    // where it was opened from.
    composable(route = NavRoute.LegalConditionsMoreMenuRoute.route) {
        PrivacyPolicyScreen(
            scaffoldState = scaffoldState,
            navController = navController,
            canGoBack = true,
            onClickConfirm = OpenTermsAction(navController)
        )
    }
}
