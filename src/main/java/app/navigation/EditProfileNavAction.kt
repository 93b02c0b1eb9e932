/*
 * Chooses the edit profile destination by feature flag.
 */
package app.navigation

import androidx.navigation.NavController

internal class EditProfileNavAction(
    private val enableNewNavigationMoreMenu: Boolean,
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        // With the flag off, it navigates straight to the literal "editProfile" route string.
        if (enableNewNavigationMoreMenu) {
            navController.navigateWithFalseFlag()
        } else {
            navController.navigate("editProfile")
        }
    }
}
