package app.audioplayer

import com.weldaria.maker.common.components.audioplayer.PlayBackService

/**
 * Implemented by the service component: fills the PlayBackService's injected fields.
 */
interface ServiceInjector {
    fun injectService(playBackService: PlayBackService)
}
