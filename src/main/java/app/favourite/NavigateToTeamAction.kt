/*
 * A click handler that, when invoked, navigates its NavController to the "favouriteTeam" route.
 */
package app.favourite

import androidx.navigation.NavController

internal class NavigateToTeamAction(
    private val navController: NavController
) : Function0<Unit>
{

    override fun invoke() {
        navController.navigate("favouriteTeam")
    }
}
