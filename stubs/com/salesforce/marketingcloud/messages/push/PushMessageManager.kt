// Stand-in for the Salesforce Marketing Cloud PushMessageManager, which is not served: push enabled state, token, and posting a Marketing Cloud push.
package com.salesforce.marketingcloud.messages.push

import android.app.Application
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage

class PushMessageManager(private val application: Application, private val config: MarketingCloudConfig?) {
    private val prefs = application.getSharedPreferences("sfmc_push", Context.MODE_PRIVATE)

    val isPushEnabled: Boolean get() = prefs.getBoolean("enabled", true)
    val pushToken: String? get() = prefs.getString("token", null)

    fun enablePush() = prefs.edit().putBoolean("enabled", true).apply()
    fun disablePush() = prefs.edit().putBoolean("enabled", false).apply()
    fun setPushToken(token: String) = prefs.edit().putString("token", token).apply()

    /** Posts the push with the configured icon, channel and launch intent; false when it isn't shown. */
    fun handleMessage(message: RemoteMessage): Boolean {
        if (!isMarketingCloudPush(message) || !isPushEnabled) return false
        val notification = NotificationMessage(message.data)
        val options = config?.notificationCustomizationOptions
        val channel = options?.channelIdProvider?.getNotificationChannelId(application, notification)
            ?: NotificationManager.createDefaultNotificationChannel(application)
        val builder = NotificationCompat.Builder(application, channel)
            .setSmallIcon(options?.smallIconResId ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(notification.title())
            .setContentText(notification.alert())
            .setAutoCancel(true)
            .setContentIntent(options?.launchIntentProvider?.getNotificationPendingIntent(application, notification))
        val manager = application.getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        manager.notify(message.data["_m"]?.hashCode() ?: System.currentTimeMillis().toInt(), builder.build())
        return true
    }

    companion object {
        /** Marketing Cloud marks its pushes with _sid = "SFMC" in the data. */
        @JvmStatic
        fun isMarketingCloudPush(message: RemoteMessage): Boolean = message.data["_sid"] == "SFMC"
    }
}
