package com.weldaria.maker.common.components.audioplayer

/**
 * Maps UI events onto player events.
 */
suspend fun onUIEventCoroutine(event: UiEvent, model: AudioPlayerViewModel) {
    when (event) {
        UiEvent.PlayPauseClick -> {
            model.serviceHandler.onPlayerEvents(PlayerEvent.PlayPause)
        }

        is UiEvent.UpdateProgress -> {
            // Every update request resets the progress to 0 and seeks the player to position 0.
            model.progress = 0f
            model.serviceHandler.onPlayerEvents(
                PlayerEvent.UpdateProgress(0f)
            )
        }

        UiEvent.SeekBackClick -> {
            model.serviceHandler.onPlayerEvents(PlayerEvent.SeekBack)
        }

        UiEvent.SeekForwardClick -> {
            model.serviceHandler.onPlayerEvents(PlayerEvent.SeekForward)
        }
    }

}
