/*
 * Maps each PlayerState onto AudioPlayerViewModel: Buffering sets progress and its mm:ss text,
 * Progress the link and playing flag, Ready the duration plus a Ready command, Error the failed
 * link plus an Error command. All other states are ignored.
 */
package com.weldaria.maker.common.components.audioplayer

import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

// Applies player state updates to the view model's saved state.
class StateCollector(private val model: AudioPlayerViewModel) : FlowCollector<PlayerState> {
    override suspend fun emit(value: PlayerState) {
        when (value) {
            is PlayerState.Buffering -> {
                val progress = value.progress
                // Fraction of the duration played: 30000 ms of 120000 ms gives 0.25, while zero or
                // negative progress gives 0f.
                val state = if (progress > 0) progress.toFloat() / model.duration else 0f
                model.progress = state
                // Seconds are total seconds minus 60 per whole minute, so 125000 ms gives 2
                // minutes and 125 − 120 = 5 seconds, shown as 02:05.
                val timeConverted =
                    "%02d:%02d".format(
                        TimeUnit.MINUTES.convert(progress, TimeUnit.MILLISECONDS),
                        TimeUnit.SECONDS.convert(progress, TimeUnit.MILLISECONDS) - TimeUnit.SECONDS.convert(
                            1,
                            TimeUnit.MINUTES
                        ) * TimeUnit.MINUTES.convert(progress, TimeUnit.MILLISECONDS)
                    )
                model.progressString = timeConverted
            }

            is PlayerState.Progress -> {
                model.linkPlayed = value.link
                model.isPlaying = value.isPlaying
            }

            is PlayerState.Ready -> {
                model.duration = value.duration
                model.mutableUiStateFlow.value = PlayerCommand.Ready
            }

            is PlayerState.Error -> {
                model.errorOnPlaying = value.link
                model.mutableUiStateFlow.value = PlayerCommand.Error
            }

            else -> Unit
        }
    }
}
