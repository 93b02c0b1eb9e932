/*
 * Extension helpers for reading Compose colors and wrapping exceptions.
 */
package com.melmetix.chat.repository

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.melmetix.utils.MelmeTixException

/**
 * A null receiver throws before the group is ended.
 */
fun Color?.colorToLong(composer: Composer): Long {
    val value = this!!.value.toLong()
    composer.endReplaceableGroup()
    return value
}

/**
 * Logs the receiver's trace, but the argument becomes the wrapped cause.
 */
fun NullPointerException.toMelmeTixException(cause: NullPointerException) : MelmeTixException {
    this.printStackTrace()
    return MelmeTixException(cause)
}
