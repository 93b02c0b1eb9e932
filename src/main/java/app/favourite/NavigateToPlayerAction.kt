/*
 * A click handler that, when invoked, navigates its NavController to the "favouritePlayer" route.
 */
package app.favourite

import androidx.navigation.NavController

internal class NavigateToPlayerAction(
    private val navController: NavController
) : Function0<Unit>
{

    override fun invoke() {
        navController.navigate("favouritePlayer")
    }
}
