package com.weldaria.maker.common.components.audioplayer

/**
 * Playback commands; onPlayerEvents in AudioPlayerServiceHandler handles none of them. Initial,
 * Ready and Error are the UI states StateCollector publishes.
 */
sealed class PlayerCommand {
    object Initial : PlayerCommand()
    object Ready : PlayerCommand()
    object Error : PlayerCommand()
    object Start : PlayerCommand()
    object Pause : PlayerCommand()
    object Release : PlayerCommand()
}
