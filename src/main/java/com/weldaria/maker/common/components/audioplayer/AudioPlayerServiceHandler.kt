/*
 * Wraps an ExoPlayer, turns player events into player calls, and publishes the player's condition
 * as PlayerState values on one StateFlow. It registers itself as the player's listener on
 * construction, so both Media3 callbacks and onPlayerEvents write to the same state. When playing
 * starts, a loop under one parent job emits Progress every 500 ms, and pausing cancels it and
 * publishes a final paused state. Media item 0 supplies the link in every state that carries one.
 */
package com.weldaria.maker.common.components.audioplayer

import android.annotation.SuppressLint
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class AudioPlayerServiceHandler(
    val player: ExoPlayer
) : Player.Listener {

    /**
     * Mutable so that callers such as initAudioCoroutine can publish Link directly, while readers
     * use stateFlow.
     */
    val state = MutableStateFlow<PlayerState>(PlayerState.Idle)
    val stateFlow = state.asStateFlow()

    init {
        player.addListener(this)
    }

    /**
     * Parent of the progress loop; cancelChildren stops the loop but leaves this job usable for
     * the next launch.
     */
    private val job: Job? = Job()

    suspend fun onPlayerEvents(
        playerEvent: PlayerEvent,
    ) {
        when (playerEvent) {
            PlayerEvent.Stop -> {
                player.pause()
                // This publishes the paused state even when the player was already paused, because
                // onIsPlayingChanged only fires on a change.
                pausePlayback()
            }

            PlayerEvent.SeekBack -> {
                player.seekBack()
            }

            PlayerEvent.SeekForward -> {
                player.seekForward()
            }

            PlayerEvent.PlayPause -> {
                if (player.isPlaying) {
                    player.pause()
                    pausePlayback()
                } else {
                    player.play()
                    // Published right away, before the player reports that playback has begun.
                    state.value = PlayerState.Playing(
                        isPlaying = true,
                        link = player.getMediaItemAt(0).mediaId
                    )
                    // Progress tracking is started by onIsPlayingChanged once playback begins.
                }
            }

            is PlayerEvent.UpdateProgress -> {
                // newProgress is a fraction of the duration in milliseconds, so 0.25 of 200000 ms
                // seeks to 50000 ms.
                player.seekTo(((player.duration * playerEvent.newProgress).toLong()))
            }

        }
    }

    // Publishes the playback position every 500 ms; never returns on its own.
    private suspend fun trackProgress() {
        while (true) {
            delay(500)
            state.value = PlayerState.Progress(
                player.currentPosition, player.isPlaying, player.getMediaItemAt(0).mediaId
            )
        }
    }

    private fun pausePlayback() {
        job?.cancelChildren()
        state.value = PlayerState.Playing(
            isPlaying = false, link = player.getMediaItemAt(0).mediaId
        )
        // The view model reads play or pause from progress updates, so the stopped loop's last
        // update is published here.
        state.value = PlayerState.Progress(player.currentPosition, false, player.getMediaItemAt(0).mediaId)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            // Any earlier loop is cancelled first, so at most one progress loop runs under this
            // job.
            job?.cancelChildren()
            GlobalScope.launch(Dispatchers.Main + job!!) {
                trackProgress()
            }
        } else {
            pausePlayback()
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only buffering and ready are published; the idle and ended states leave the last value
        // in place.
        when (playbackState) {
            Player.STATE_BUFFERING -> state.value = PlayerState.Buffering(player.currentPosition)
            Player.STATE_READY -> state.value = PlayerState.Ready(player.duration)
        }
    }

    /**
     * The error state carries only the link of media item 0, not the exception.
     */
    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        state.value = PlayerState.Error(
            link = player.getMediaItemAt(0).mediaId
        )
    }

}
