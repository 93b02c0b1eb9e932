package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.notify.PushLinkHandler

// Goes to the notifications step only when the check is on and notifications are enabled; otherwise to main.
class LoginGateAction(val checkPermission: Boolean, val permissions: PushLinkHandler, val context: Context, val navController: NavController): () -> Unit {
    override fun invoke()  {
        // The context is captured at construction. It must stay valid for as long as this action
        // can still be invoked.
        when (checkPermission) {
            true -> when {
                PushLinkHandler.isNotificationEnabled(context) -> navController.navigateToNotifications()
                else -> navController.navigateToMain()
            }

            false -> navController.navigateToMain()
        }
    }
}
