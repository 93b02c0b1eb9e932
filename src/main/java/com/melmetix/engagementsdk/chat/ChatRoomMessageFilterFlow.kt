/*
 * Keeps only client messages whose event converts to CHATROOM_UPDATED; any other result, null
 * included, drops the message. Collection is delegated to that filtered upstream.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter

internal class ChatRoomMessageFilterFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> by
    upstream.filter({ it.event.toPubnubChatEventType() == PubnubChatEventType.CHATROOM_UPDATED })
