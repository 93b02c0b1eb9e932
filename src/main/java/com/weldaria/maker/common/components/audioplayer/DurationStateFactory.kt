/*
 * Supplies zero as the saved duration until a Ready state sets the real value.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DurationStateFactory : () -> MutableState<Long> {
    override fun invoke(): MutableState<Long> =
        mutableStateOf(0L)
}
