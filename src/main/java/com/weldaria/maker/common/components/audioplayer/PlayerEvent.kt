/*
 * Commands that onPlayerEvents turns into ExoPlayer calls; UpdateProgress carries a fraction of
 * the track's duration.
 */
package com.weldaria.maker.common.components.audioplayer

sealed class PlayerEvent {
    object SeekBack : PlayerEvent()
    object SeekForward : PlayerEvent()
    object PlayPause : PlayerEvent()
    object Stop : PlayerEvent()
    data class UpdateProgress(val newProgress: Float = 0f) : PlayerEvent()
}
