/*
 * Callback that opens the notifications route only when notifications are enabled for the context,
 * clearing the stack up to destination id 0 inclusively; otherwise it opens main.
 */
package app.navigation

import android.content.Context
import androidx.navigation.NavController
import app.notify.PushLinkHandler

class NotificationsGateAction(val permissions: PushLinkHandler, val context: Context, val navController: NavController): () -> Unit {
    override fun invoke() {
        if (PushLinkHandler.isNotificationEnabled(context)) navController.navigate("notifications", NotificationsNavigateOptions)
        else navController.navigateToMain()
    }
}
