package app.navigation

import androidx.navigation.NavController

internal class ShowPopupNavAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Requests the popup with the date explicitly left null.
        navController.navigateWithBooleanAndId(showPopup = true, date = null)
    }
}
