/*
 * Registers a notification channel for audio notifications as a side effect of construction. The
 * context and player are only stored, and the channel exists once the constructor returns.
 */
package app.notification2

import android.app.NotificationChannel
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.media3.exoplayer.ExoPlayer

class AudioNotificationChannel(val context: Context, val player: ExoPlayer) {

    init {
        val notificationManagerCompat = NotificationManagerCompat.from(context)

        // Crea il canale di notifica per le notifiche audio
        val channelId = "cta_audio"
        val channelName = "CTA Audio"
        // Low importance lets the notification show without making a sound.
        val channelImportance = NotificationManagerCompat.IMPORTANCE_LOW
        val notificationChannel = NotificationChannel(channelId, channelName, channelImportance)
        notificationManagerCompat.createNotificationChannel(notificationChannel)
    }
}
