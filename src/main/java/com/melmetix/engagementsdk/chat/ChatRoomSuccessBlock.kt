package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import kotlinx.coroutines.CoroutineScope

/** Joins the room once the session is idle; the connect's callback hears when it is joined. */
internal class ChatRoomSuccessBlock(
    private val chatSession: ChatSession,
    private val chatRoomId: String,
    private val scope: CoroutineScope,
) : suspend (Pair<MelmeTixProfile, SdkConfiguration>) -> Unit {
    override suspend fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>) {
        chatSession.connectToChatRoomInternal(chatRoomId, scope)
    }
}
