/*
 * Supplies an empty link as the saved error state until an Error state arrives.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object ErrorOnPlayingStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
