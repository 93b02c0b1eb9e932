package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation

/**
 * Function that notifies all the registered chat room delegates about the new
 * invitation received
 */

internal fun InternalMelmeTixChatClient.notifyChatRoomInvitationReceived(invitation: ChatRoomInvitation) {
    // Called synchronously for each registered delegate; an exception stops later delegates.
    internalChatRoomDelegate.values.forEach {
        it.onReceiveInvitation(invitation)
    }
}
