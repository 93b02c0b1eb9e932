/*
 * Zero-argument callback calling navigateToConsentsAll; LegalConditionsRoute uses it for confirm.
 */
package app.navigation

import androidx.navigation.NavController

internal class NavigateToTermsAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.navigateToConsentsAll()
    }
}
