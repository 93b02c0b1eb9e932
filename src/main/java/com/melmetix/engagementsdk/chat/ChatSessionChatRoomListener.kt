/*
 * Keeps the session's blockedProfileIds in step with block and unblock events from the chat room
 * delegate. New rooms and invitations are received but ignored.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.BlockedInfo
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomDelegate
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation

internal class ChatSessionChatRoomListener(private val session: ChatSession) : ChatRoomDelegate() {
    override fun onNewChatRoomAdded(chatRoomAdd: ChatRoomAdd) {
    }

    override fun onReceiveInvitation(invitation: ChatRoomInvitation) {
    }

    override fun onBlockProfile(blockedInfo: BlockedInfo) {
        session.blockedProfileIds.add(blockedInfo.blockedProfileID)
    }

    /**
     * Removal goes by the blocked profile's ID; blockInfoId is not used here.
     */
    override fun onUnBlockProfile(blockInfoId: String, blockProfileId: String) {
        session.blockedProfileIds.remove(blockProfileId)
    }
}
