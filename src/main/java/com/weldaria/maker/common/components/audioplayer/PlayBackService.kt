/*
 * Runs playback as a foreground media session service and shows a media-style notification for the
 * player. mediaSession and notificationManager are lateinit, so both must be assigned before
 * onStartCommand, onGetSession or onDestroy run. Each start command rebuilds the
 * PlayerNotificationManager, detaching the previous one first. onDestroy detaches it, releases the
 * session and stops a player that is not idle.
 */
package com.weldaria.maker.common.components.audioplayer

import android.app.Notification
import android.content.Intent
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import androidx.media3.ui.PlayerNotificationManager
import audioplayer.BaseMediaSessionService
import com.weldaria.maker.common.R
import app.notification2.AudioNotificationChannel
import app.notification2.PlayerNotificationAdapter

class PlayBackService : BaseMediaSessionService() {
    lateinit var mediaSession: MediaSession

    lateinit var notificationManager: AudioNotificationChannel

    @UnstableApi
    private var playerNotificationManager: PlayerNotificationManager? = null

    @UnstableApi
    override fun onDestroy() {
        super.onDestroy()
        playerNotificationManager?.setPlayer(null)
        playerNotificationManager = null
        mediaSession.release()
        // Only a player that is not already idle is rewound, set not to play when ready, and
        // stopped.
        if (mediaSession.player.playbackState != Player.STATE_IDLE) {
            mediaSession.player.seekTo(0)
            mediaSession.player.playWhenReady = false
            mediaSession.player.stop()
        }
    }

    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession {
        return mediaSession
    }

    @UnstableApi
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val context = notificationManager.context

        // Detaching the earlier manager first keeps two notification managers from driving the
        // player when the service is started again.
        this.playerNotificationManager?.setPlayer(null)
        val playerNotificationManager = PlayerNotificationManager.Builder(
            context, 200, "cta_audio"
        ).setMediaDescriptionAdapter(
            PlayerNotificationAdapter(context, mediaSession.sessionActivity)
        ).setSmallIconResourceId(R.drawable.ic_mic).build()

        // Gives the notification the session token so its media controls are tied to this session.
        playerNotificationManager.setMediaSessionToken(mediaSession.sessionCompatToken)

        // Hides rewind, fast-forward, next and previous in both expanded and compact views.
        playerNotificationManager.setUseRewindAction(false)
        playerNotificationManager.setUseRewindActionInCompactView(false)
        playerNotificationManager.setUseFastForwardAction(false)
        playerNotificationManager.setUseFastForwardActionInCompactView(false)
        playerNotificationManager.setUseNextAction(false)
        playerNotificationManager.setUseNextActionInCompactView(false)
        playerNotificationManager.setUsePreviousAction(false)
        playerNotificationManager.setUsePreviousActionInCompactView(false)
        playerNotificationManager.setPriority(Notification.PRIORITY_LOW)
        playerNotificationManager.setPlayer(notificationManager.player)
        this.playerNotificationManager = playerNotificationManager

        // Posted under the same channel and id 200 as the player notification, meeting the
        // foreground requirement so startForeground can run.
        val notification = Notification.Builder(context, "cta_audio")
            .setSmallIcon(R.drawable.ic_mic)
            .setCategory(Notification.CATEGORY_SERVICE).build()
        startForeground(200, notification)
        return super.onStartCommand(intent, flags, startId)
    }
}
