/*
 * Supplies false as the saved playing flag until a Progress state reports otherwise.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object IsPlayingStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> =
        mutableStateOf(false)
}
