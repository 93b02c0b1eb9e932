/*
 * Loads a URL into the view model's player and starts playback, using the URL as both media ID and
 * URI so it becomes the link in later states.
 */
package com.weldaria.maker.common.components.audioplayer

import android.webkit.MimeTypeMap
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes

suspend fun initAudioCoroutine(model: AudioPlayerViewModel, url: String) {
    val mediaItem = MediaItem.Builder()
        .setMediaId(url)
        .setUri(url)
        .setMimeType(
            if (MimeTypeMap.getFileExtensionFromUrl(url) == "m3u8") {
                MimeTypes.APPLICATION_M3U8
            } else {
                MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url))
            } ?: ""
        )
        .build()
    model.serviceHandler.player.apply {
        setMediaItem(mediaItem)
        model.serviceHandler.state.value = PlayerState.Link(mediaItem.mediaId)
        prepare()
    }
    // The player is not playing yet, so this starts playback.
    model.serviceHandler.onPlayerEvents(PlayerEvent.PlayPause)
}
