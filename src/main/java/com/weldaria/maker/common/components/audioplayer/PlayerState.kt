/*
 * Values the service handler publishes on its state flow. Positions and durations are the player's
 * milliseconds, and link is the URL used as the media ID.
 */
package com.weldaria.maker.common.components.audioplayer

sealed class PlayerState {
    object Idle : PlayerState()
    data class Link(val link: String) : PlayerState()
    data class Playing(val isPlaying: Boolean, val link: String) : PlayerState()
    data class Progress(val progress: Long, val isPlaying: Boolean, val link: String) : PlayerState()
    data class Buffering(val progress: Long) : PlayerState()
    data class Ready(val duration: Long) : PlayerState()
    data class Error(val link: String) : PlayerState()
}
