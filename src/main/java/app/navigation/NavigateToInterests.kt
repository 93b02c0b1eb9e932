/*
 * A callback that navigates to the literal "interests" route string each time it is invoked.
 */
package app.navigation

import androidx.navigation.NavController

class NavigateToInterests(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.navigate("interests")
    }
}
