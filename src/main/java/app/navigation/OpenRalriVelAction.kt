package app.navigation

import androidx.navigation.NavController

internal class OpenRalriVelAction(
    private val navController: NavController,
) : (idRalriVel: String) -> Unit {
    override fun invoke(idRalriVel: String) {
        // openOverlay is always false; idRalriVel is passed on unchanged, even when empty.
        navController.navigateWithBooleanAndId(openOverlay = false,
            entityId = idRalriVel,
        )
    }
}
