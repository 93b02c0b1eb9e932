/*
 * Handles Firebase Cloud Messaging pushes and token changes. Messages that the Marketing Cloud
 * push manager recognises go through nested listener classes. These wait for the SDK, then for its
 * push module, before calling handleMessage. Any other message with a notification payload becomes
 * a system notification, built on an IO coroutine, with an optional image that Coil fetches. A new
 * token starts a fresh token request whose Task goes to SfmcTokenListener. SdkReadyTokenForwarder
 * gives a token task the same two-stage route to setPushToken.
 */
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
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult
import com.google.android.gms.tasks.Task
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
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import app.messaging.SfmcTokenListener
import kotlinx.coroutines.CoroutineScope

class CustomFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Marketing Cloud messages skip the local notification path and reach the SDK through a
        // listener that requestSdk calls once the SDK is available.
        if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk(SdkReadyMessageForwarder(remoteMessage))
        } else {
            // Only payloads with a notification part are shown, so non-Marketing Cloud data-only
            // messages are not displayed.
            if (remoteMessage.notification != null) {
                // showNotification suspends while the image downloads, so it runs on an
                // IO-dispatched coroutine and not on the calling thread.
                CoroutineScope(Dispatchers.IO).launch {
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
            // The token argument is not passed on; the current token is requested again and the
            // Task goes to SfmcTokenListener when it completes.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(SfmcTokenListener())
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
        // The optional link in the data payload becomes the intent URI; without it the activity
        // opens with ACTION_VIEW and no data.
        intent.data = remoteMessage.data["link"]?.let { Uri.parse(it) }
        intent.extras
        intent.action = Intent.ACTION_VIEW
        // Every notification uses request code 0, and pending intents are matched on action, data
        // and component, so each distinct link gets its own PendingIntent.
        val pendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        var bitmap: Bitmap? = null
        remoteMessage.notification?.let { notification ->
            notification.imageUrl?.let { uri ->
                bitmap = try { getBitmapFromUri(uri, context) } catch (e: ClassCastException) { null }
            }

        }

        // Payloads that carry no channel id fall back to a channel named Miscellaneous.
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
        // The channel id doubles as the name users see; creating an existing channel again does
        // not reset its importance.
        val channel = NotificationChannel(
            channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        val timestamp = System.currentTimeMillis()
        // Whole seconds serve as the notification id, e.g. 5_500 ms gives id 5, so two
        // notifications in the same second share an id and the later one replaces the earlier.
        val seconds = (timestamp / 1000).toInt()
        notificationManager.notify(
            seconds, notificationBuilder.build()
        )
    }

    suspend fun getBitmapFromUri(uri: Uri, context: Context): Bitmap {
        // Each call builds a new ImageLoader, and allowHardware(false) asks Coil for a software
        // bitmap.
        val loader = ImageLoader.Builder(context).build()
        val request = ImageRequest.Builder(context)
            .data(uri)
            .allowHardware(false)
            .build()

        val result = loader.execute(request)

        // Both casts expect a successful load decoded into a BitmapDrawable; any other result
        // throws ClassCastException.
        return ((result as SuccessResult).drawable as BitmapDrawable).bitmap
    }

    /**
     * Once requestSdk supplies the SDK, ready passes a push-module listener to sdk.mp, and that
     * listener hands the stored RemoteMessage to the push message manager.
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
     * The route is the same for tokens, but tokenTask.result is read directly, so the task must
     * already have completed successfully.
     */
    class SdkReadyTokenForwarder(val tokenTask: Task<String>) : SFMCSdkReadyListener {
        override fun ready(sdk: SFMCSdk) {
            sdk.mp(PushReadyTokenForwarder(tokenTask))
        }

        class PushReadyTokenForwarder(val tokenTask: Task<String>) :
            PushModuleReadyListener {
            override fun ready(push: PushModuleInterface) {
                push.pushMessageManager.setPushToken(tokenTask.result)
            }
        }
    }
}
