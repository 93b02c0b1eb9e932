package com.weldaria.maker.core.data.firebasemessaging

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.RingtoneManager
import android.net.Uri
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.android.gms.internal.ads.yf0
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.weldaria.maker.core.MainActivity
import com.lfp.rac.R
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener
import f.g_2
import kotlinx.coroutines.launch
import kotlinx.coroutines.v0_2
import app.messaging.SfmcTokenListener
import q.h_2
import q.p_2
import s5.Task

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Marketing Cloud pushes go to its SDK; other messages are shown only when they carry a
        // notification payload, so data-only messages are ignored here.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk(SdkReadyMessageForwarder(remoteMessage))
        } else {
            if (remoteMessage.notification != null) {
                // Launched in a coroutine because loading the image in showNotification suspends.
                yf0.b(v0_2.c).launch {
                    showNotification(
                        remoteMessage,
                        this@CustomFirebaseMessagingService.applicationContext
                    )
                }
            }

        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        try {
            // The token argument is not used; the current token is fetched again and handed to
            // SfmcTokenListener, and any failure is only logged.
            FirebaseMessaging.getInstance().token.c(SfmcTokenListener())
        } catch (e: Exception) {
            Log.e("SFMC", "Failed to retrieve InstanceId from Firebase.")
        }
    }

    private suspend fun showNotification(
        remoteMessage: RemoteMessage,
        context: Context,
    ) {
        val intent = Intent(
            context,
            MainActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.data = Uri.parse(remoteMessage.data["link"])
        intent.extras
        intent.action = Intent.ACTION_VIEW
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        var bitmap: Bitmap? = null
        remoteMessage.notification?.let { notification ->
            notification.imageUrl?.let { uri ->
                bitmap = getBitmapFromUri(uri, context)
            }

        }

        val channelId = remoteMessage.notification?.channelId ?: "Miscellaneous"
        val soundUri = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_NOTIFICATION
        )
        val notificationBuilder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setContentTitle(remoteMessage.notification?.title)
            .setContentText(remoteMessage.notification?.body)
            .setAutoCancel(true)
            .setSound(soundUri)
            .setContentIntent(pendingIntent)
            .setExtras(intent.extras)
        // Without a loaded image the notification stays plain text.
        bitmap?.let { bmp ->
            notificationBuilder.setLargeIcon(bmp)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bmp)
                        .bigLargeIcon(bmp)
                )
        }
        val notificationManager = context.getSystemService(
            Context.NOTIFICATION_SERVICE
        ) as NotificationManager
        // The channel id doubles as its visible name; creating a channel that already exists
        // leaves its importance unchanged.
        val channel = NotificationChannel(
            channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        val timestamp = System.currentTimeMillis()
        // Epoch seconds serve as the notification id, e.g. 1700000000123 ms gives 1700000000; two
        // messages posted within the same second share an id, so the later replaces the earlier.
        val seconds = (timestamp / 1000).toInt()
        notificationManager.notify(
            seconds, notificationBuilder.build()
        )
    }

    suspend fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
        val loader = g_2.a_2(context).a()
        val requestBuilder = h_2.a_2(context)
        requestBuilder.c = uri
        requestBuilder.r_3 = false
        val request = requestBuilder.a()

        val result = loader.b(request)

        return ((result as p_2).a as BitmapDrawable).bitmap
    }

    /**
     * Waits for the SDK, then for its push module, before handing over the message; nothing is
     * delivered until both are ready.
     */
    class SdkReadyMessageForwarder(val remoteMessage: RemoteMessage) : SFMCSdkReadyListener {
        override fun ready(sdk: SFMCSdk) {
            sdk.mp(PushReadyMessageForwarder(remoteMessage))
        }

        class PushReadyMessageForwarder(val remoteMessage: RemoteMessage) :
            PushModuleReadyListener {
            override fun ready(push: PushModuleInterface) {
                push.pushMessageManager.handleMessage(remoteMessage)
            }
        }
    }

    /**
     * Same two-stage wait as SdkReadyMessageForwarder, but hands over the push token instead.
     */
    class SdkReadyTokenForwarder(val tokenTask: Task<String>) : SFMCSdkReadyListener {
        override fun ready(sdk: SFMCSdk) {
            sdk.mp(PushReadyTokenForwarder(tokenTask))
        }

        class PushReadyTokenForwarder(val tokenTask: Task<String>) :
            PushModuleReadyListener {
            override fun ready(push: PushModuleInterface) {
                push.pushMessageManager.setPushToken(tokenTask.k())
            }
        }
    }
}
