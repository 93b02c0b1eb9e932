package com.melmetix.engagementsdk.chat

/**
 * Log message supplier used when no chat room is found.
 */
internal object ChatRoomNotFound : () -> Any {
    /**
     * Returns the same fixed text on every call.
     */
    override fun invoke(): Any {
        return "ChatRoom Not Found"
    }
}
