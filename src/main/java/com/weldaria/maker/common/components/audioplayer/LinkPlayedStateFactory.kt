/*
 * Supplies an empty string as the saved link-played state until a Progress state arrives.
 */
package com.weldaria.maker.common.components.audioplayer

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LinkPlayedStateFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> =
        mutableStateOf("")
}
