package app.navigation

import androidx.navigation.NavController

/** Navigates to more, replacing the existing more entry. */
class NavigateToMoreAltAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.navigate("more") {
            // Inclusive popping drops the old more entry. If none exists, the new one is simply
            // pushed.
            popUpTo("more") {
                inclusive = true
            }
        }
    }
}
