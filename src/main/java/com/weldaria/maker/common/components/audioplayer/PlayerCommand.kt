package com.weldaria.maker.common.components.audioplayer

/**
 * Playback commands; onPlayerEvents in AudioPlayerServiceHandler handles none of them.
 */
sealed class PlayerCommand {
    object Start : PlayerCommand()
    object Pause : PlayerCommand()
    object Release : PlayerCommand()
}
