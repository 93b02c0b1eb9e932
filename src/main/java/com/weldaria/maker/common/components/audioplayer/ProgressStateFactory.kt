/*
 * Supplies 0f as the saved progress fraction until the first Buffering state.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ProgressStateFactory : () -> MutableState<Float> {
    override fun invoke(): MutableState<Float> =
        mutableStateOf(0f)
}
