/*
 * Calls an optional result callback with null data and a not-idle error.
 */
package com.melmetix.engagementsdk.chat

internal suspend fun (((Unit?, String) -> Unit)?).notifyChatSessionNotIdle() {
    this?.invoke(null, "Chat Session is not Idle")
}
