/*
 * Callback that picks the next step from flag: true opens the all-consents screen, and false opens
 * the privacy policy.
 */
package app.navigation

import androidx.navigation.NavController

class PermissionNavigateAction(val flag: Boolean, val navController: NavController): () -> Unit {
    override fun invoke()  {
        when (flag) {
            true -> navController.navigateToConsentsAll()
            false -> navController.navigateToPrivacyPolicy()
        }
    }
}
