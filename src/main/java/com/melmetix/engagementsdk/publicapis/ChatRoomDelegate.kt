package com.melmetix.engagementsdk.publicapis

import com.melmetix.common.model.BlockedInfo

/** Told of room additions, invitations and blocks that concern the current profile. */
abstract class ChatRoomDelegate {
    abstract fun onNewChatRoomAdded(chatRoomAdd: ChatRoomAdd)
    abstract fun onReceiveInvitation(invitation: ChatRoomInvitation)
    abstract fun onBlockProfile(blockedInfo: BlockedInfo)
    abstract fun onUnBlockProfile(blockInfoId: String, blockProfileId: String)
}
