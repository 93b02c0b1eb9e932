package com.melmetix.engagementsdk.chat

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.publicapis.ChatRoomDelegate
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineScope

/** The SDK's chat rooms: create, update and read them, and hear of room events. */
interface MelmeTixChatClient {
    /** Told of rooms the current profile is added or invited to, and of blocks. */
    var chatRoomDelegate: ChatRoomDelegate?

    /** Creates a room, or updates it when [chatRoomId] is given. */
    fun createUpdateChatRoom(
        chatRoomId: String?,
        title: String?,
        visibility: Visibility?,
        callback: (ChatRoom?, String?) -> Unit
    )

    fun getChatRoom(chatRoomId: String, callback: (ChatRoom?, String?) -> Unit)

    companion object {
        fun getInstance(
            sdkConfiguration: Once<SdkConfiguration>,
            uiScope: CoroutineScope,
            sdkScope: CoroutineScope,
            networkClient: NetworkApiClient,
            currentProfileOnce: Once<MelmeTixProfile>
        ): MelmeTixChatClient =
            InternalMelmeTixChatClient(sdkConfiguration, currentProfileOnce, sdkScope, uiScope, networkClient)
    }
}
