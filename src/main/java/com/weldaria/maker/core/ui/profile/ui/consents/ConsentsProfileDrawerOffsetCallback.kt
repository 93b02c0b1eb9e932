/*
 * Wraps a Boolean callback as an Offset handler that ignores the offset and always passes the
 * value fixed at construction.
 */
package com.weldaria.maker.core.ui.profile.ui.consents

import androidx.compose.ui.geometry.Offset

class ConsentsProfileDrawerOffsetCallback(private val callback: (Boolean) -> Unit, private val value: Boolean) : (Offset) -> Unit {
    override fun invoke(p1: Offset) {
        callback(value)
    }
}
