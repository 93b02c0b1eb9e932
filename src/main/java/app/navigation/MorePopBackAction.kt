/*
 * Pops one back-stack entry and ignores popBackStack's Boolean result.
 */
package app.navigation

import androidx.navigation.NavController

class MorePopBackAction(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
