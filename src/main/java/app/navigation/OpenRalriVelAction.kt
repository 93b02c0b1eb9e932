package app.navigation

import androidx.navigation.NavController

internal class OpenRalriVelAction(
    private val navController: NavController,
) : (String) -> Unit {
    override fun invoke(idRalriVel: String) {
        // The flag (a new pass) is always false; idRalriVel is passed on unchanged, even when empty.
        navController.navigateWithBooleanAndId(
            flag = false,
            id = idRalriVel,
        )
    }
}
