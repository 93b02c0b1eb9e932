/*
 * Supplies the Marketing Cloud SDK with the PendingIntents it fires when a notification is tapped
 * or a URL is opened, and offers static checks of whether the app may show notifications. An
 * OPEN_DIRECT message with a URL opens that URL through ACTION_VIEW, and every other message opens
 * the navigation deep link.
 */
package app.notify

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.navigation.NavDeepLinkBuilder
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.salesforce.marketingcloud.UrlHandler
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushLinkHandler : NotificationManager.NotificationLaunchIntentProvider, UrlHandler {

    companion object {
        /**
         * Reads the system-wide switch, which is false when the user has blocked this app's
         * notifications in settings.
         */
        fun isNotificationEnabled(context: Context): Boolean {
            return (context
                .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager)
                .areNotificationsEnabled()
        }

        @ExperimentalPermissionsApi
        fun isNotificationPermissionGranted(
            notificationPermissionState: PermissionState,
            context: Context
        ): Boolean {
            // From Android 13 (TIRAMISU) onward, notifications need a runtime permission, so the
            // given permission state decides. Older versions have no such permission and fall back
            // to the system switch.
            val isGranted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionState.status == PermissionStatus.Granted
            } else {
                PushLinkHandler.Companion.isNotificationEnabled(context)
            }
            return isGranted
        }
    }
    //region Notification Handling
    override fun getNotificationPendingIntent(
        context: Context,
        message: NotificationMessage
    ): PendingIntent {
        val url = message.url()
        val type = message.type()

        // Both conditions must hold, so an OPEN_DIRECT message without a URL falls through to the
        // deep link. requestCode 1 is shared with handleUrl, and FLAG_IMMUTABLE keeps the receiver
        // from changing the intent.
        return if (url != null && type == NotificationMessage.Type.OPEN_DIRECT) {
            // Opens the provided URL
            PendingIntent.getActivity(
                context,
                1, //requestCode
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else if (url != null && type == NotificationMessage.Type.CLOUD_PAGE) {
            // CloudPage notifications open our predefined deep link
            NavDeepLinkBuilder(context).createPendingIntent()
        } else {
            // default logic to open our predefined deep link
            NavDeepLinkBuilder(context).createPendingIntent()
        }
    }
    //endregion

    // Opens URLs handed over by the Marketing Cloud SDK.
    override fun handleUrl(
        context: Context, url: String, urlSource: String
    ): PendingIntent = PendingIntent.getActivity(
        context, 1, Intent(Intent.ACTION_VIEW, Uri.parse(url)),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}
