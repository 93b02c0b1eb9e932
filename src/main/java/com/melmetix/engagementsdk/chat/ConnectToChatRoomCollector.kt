/*
 * Handles each Boolean value collected from a flow. When the value is true, it passes the callback
 * and a ChatRoomSuccessBlock (built from the session, room id and scope) to the session's
 * safeCallBack. When the value is false, it launches a ChatRoomFailureBlock on the session's
 * uiScope.
 */
package com.melmetix.engagementsdk.chat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class ConnectToChatRoomCollector(

    private val chatSession: ChatSession,
    private val callback: ((result: Unit?, error: String?) -> Unit),
    private val chatRoomId: String,
    private val scope: CoroutineScope,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            chatSession.safeCallBack(callback, ChatRoomSuccessBlock(chatSession, chatRoomId, scope))
        } else {
            // The failure block is launched on the session's uiScope, not on the scope field,
            // which only the success block receives.
            chatSession.uiScope.launch(
                block = ChatRoomFailureBlock(callback)
            )
        }
    }
}
