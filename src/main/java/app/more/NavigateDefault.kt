package app.more

import androidx.navigation.NavController
import navigation.navigateWithBooleanFlag

class NavigateDefault(
    private val controller: NavController
) : () -> Unit {
    override fun invoke() {
        // Always passes false to the boolean-flag navigation, never true.
        navigateWithBooleanFlag(controller, false)
    }
}
