/*
 * Click callback that opens the privacy policy screen through the controller's
 * navigateToPrivacyPolicy extension.
 */
package app.more

import androidx.navigation.NavController
import app.navigation.navigateToPrivacyPolicy

class NavigateTo(
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        controller.navigateToPrivacyPolicy()
    }
}
