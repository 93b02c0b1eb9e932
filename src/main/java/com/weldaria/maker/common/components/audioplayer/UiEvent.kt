/*
 * User actions that onUIEventCoroutine maps one-to-one onto PlayerEvent values.
 */
package com.weldaria.maker.common.components.audioplayer

sealed class UiEvent {
    object SeekBackClick : UiEvent()
    object SeekForwardClick : UiEvent()
    object PlayPauseClick : UiEvent()
    data class UpdateProgress(val newProgress: Float = 0f) : UiEvent()
}
