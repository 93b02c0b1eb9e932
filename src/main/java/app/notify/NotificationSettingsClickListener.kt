/*
 * Dialog click listener that opens the system notification settings screen for this app, whichever
 * button was pressed.
 */
package app.notify

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings

class NotificationSettingsClickListener(
    private val handler: PushLinkHandler,
    private val context: Context
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // EXTRA_APP_PACKAGE names the app whose notification settings the system screen shows.
        val i = Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        }
        context.startActivity(i)
    }
}
