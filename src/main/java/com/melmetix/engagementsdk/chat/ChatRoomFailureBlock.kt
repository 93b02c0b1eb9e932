package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope

/** Tells the connect's callback that the session could not take the room (it is not idle). */
internal class ChatRoomFailureBlock(
    private val callback: (Unit?, String?) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        callback.notifyChatSessionNotIdle()
    }
}
