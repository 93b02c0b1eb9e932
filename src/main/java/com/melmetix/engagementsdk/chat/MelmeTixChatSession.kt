package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * A chat session as createChatSession hands it out: join a room, then send, read and delete its
 * messages. Each call answers through its callback, (result, null) or (null, error).
 */
interface MelmeTixChatSession {
    /** Messages of the joined room kept so far: its history as loaded, then those received. */
    val messages: List<MelmeTixChatMessage>

    /** Joins the room; a room asked for later replaces it. */
    fun connectToChatRoom(chatRoomId: String, callback: (Unit?, String?) -> Unit = { _, _ -> })

    fun sendChatMessage(message: String, callback: (MelmeTixChatMessage?, String?) -> Unit = { _, _ -> })

    /** The room's earlier messages, a page a call, from the newest page back. */
    fun loadNextHistory(callback: (List<MelmeTixChatMessage>?, String?) -> Unit = { _, _ -> })

    /** Deletes one of the current profile's own messages. */
    fun deleteMessage(messageId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit = { _, _ -> })
}
