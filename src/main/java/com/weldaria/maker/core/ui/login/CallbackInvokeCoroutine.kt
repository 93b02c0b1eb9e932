/*
 * Runs the given callback once, directly in the calling coroutine.
 */
package com.weldaria.maker.core.ui.login

suspend fun CallbackInvokeCoroutine(
    callback: () -> Unit,
) {
    callback()
}
