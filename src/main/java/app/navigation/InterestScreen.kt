package app.navigation

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.weldaria.maker.core.ui.favourites.SettingInterestsScreen

@Composable
fun InterestScreen(scaffoldState: ScaffoldState, navController: NavHostController) {
    // The back callback pops back, so leaving interests returns to the previous destination.
    SettingInterestsScreen(scaffoldState = scaffoldState, onShowOptions = InterestBackAction(navController = navController))
}
