package app.navigation

import androidx.navigation.NavController

/** Navigates to more, replacing the existing more entry. */
class NavigateToMoreAction(private val controller: NavController) : () -> Unit {
    override fun invoke() {
        controller.navigate("more") {
            // Removing any existing more entry before pushing keeps one copy on the stack.
            popUpTo("more") {
                inclusive = true
            }
        }
    }
}
