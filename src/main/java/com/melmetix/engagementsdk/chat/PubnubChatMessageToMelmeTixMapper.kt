/*
 * Converts a Pubnub chat message into the public chat message model, using the session to turn raw
 * reactions into reaction counts.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.chat.data.toChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage

class PubnubChatMessageToMelmeTixMapper(private val session: ChatSession) :
    (PubnubChatMessage) -> MelmeTixChatMessage {
    override fun invoke(pubnubChatMessage: PubnubChatMessage): MelmeTixChatMessage {
        // A missing event, or one that maps to null, defaults to MESSAGE_CREATED, so such messages
        // are treated as newly created.
        val pubnubChatEventType = pubnubChatMessage.messageEvent?.toPubnubChatEventType()
            ?: PubnubChatEventType.MESSAGE_CREATED
        // A missing time token gives a timestamp of 0.
        return pubnubChatMessage.toChatMessage(
            timeStamp = pubnubChatMessage.pubnubTimeToken?.toLong() ?: 0,
            reactionCount = session.processReactionCounts(pubnubChatMessage.reactions),
            messageEventType = pubnubChatEventType
        )
    }
}
