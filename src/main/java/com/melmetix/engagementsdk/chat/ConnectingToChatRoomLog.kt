/*
 * Builds the log text naming the chat room being connected to.
 */
package com.melmetix.engagementsdk.chat

private class ConnectingToChatRoomLog(val chatRoomId: String) : () -> String {
    override fun invoke(): String {
        return "Connecting to ChatRoom: $chatRoomId"
    }
}
