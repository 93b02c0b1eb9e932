package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.ChatRoomAdd

/**
 * Function that notifies all the registered chat room delegates about the new
 * chat room added
 */

internal fun InternalMelmeTixChatClient.notifyNewChatRoomAdded(chatRoomAdd: ChatRoomAdd) {
    // Delegates run in map order on the caller's thread; one that throws skips the rest.
    internalChatRoomDelegate.values.forEach {
        it.onNewChatRoomAdded(chatRoomAdd)
    }
}
