/*
 * Predicate that keeps a Pubnub chat message unless its event type maps to a deleted text or image
 * message.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage

object NotDeletedMessageFilter : (PubnubChatMessage) -> Boolean {
    override fun invoke(it: PubnubChatMessage): Boolean {
        // A missing event gives a null type, which matches neither deleted type, so such a message
        // is kept.
        val chatEventType = it.messageEvent?.toPubnubChatEventType()
        // filter out the deleted message
        return chatEventType != PubnubChatEventType.MESSAGE_DELETED && chatEventType != PubnubChatEventType.IMAGE_DELETED
    }
}
