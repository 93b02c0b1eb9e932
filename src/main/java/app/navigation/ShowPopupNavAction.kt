package app.navigation

import androidx.navigation.NavController

internal class ShowPopupNavAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // Opens the new-pass form: the flag set and no id.
        navController.navigateWithBooleanAndId(flag = true, id = null)
    }
}
