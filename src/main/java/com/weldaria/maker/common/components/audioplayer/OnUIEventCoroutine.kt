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
            // The requested progress is kept and the player seeks to that fraction of the duration.
            model.progress = event.newProgress
            model.serviceHandler.onPlayerEvents(
                PlayerEvent.UpdateProgress(event.newProgress)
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
