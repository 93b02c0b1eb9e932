/*
 * Click callback that navigates the held controller to the "search" route.
 */
package app.more

import androidx.navigation.NavController

class NavigateToSearch(
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        controller.navigate("search")
    }
}
