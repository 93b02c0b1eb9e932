/*
 * Implements the chat client on top of BaseClient. Room delegates live in one string-keyed map:
 * the integrator's delegate sits under a fixed key, and a ChatSession adds its own under its own
 * string. Each public call hands its suspend work to safeCallBack together with the caller's
 * callback. Room-add and invitation events reach the delegates through the two top-level helpers.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.BaseClient
import com.melmetix.chat.utils.INTEGRATOR_USED_CHATROOM_DELEGATE_KEY
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.ChatRoomMembership
import com.melmetix.engagementsdk.publicapis.ChatRoomAdd
import com.melmetix.engagementsdk.publicapis.ChatRoomDelegate
import com.melmetix.engagementsdk.publicapis.ChatRoomInvitation
import com.melmetix.engagementsdk.publicapis.SmartContractDetails
import com.melmetix.network.NetworkApiClient
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Built by MelmeTixChatClient.getInstance; ChatSession casts its client to this type to register
 * its delegate.
 */
internal class InternalMelmeTixChatClient(
    configurationOnce: Once<SdkConfiguration>,
    currentProfileOnce: Once<MelmeTixProfile>,
    sdkScope: CoroutineScope,
    val uiScope: CoroutineScope,
    val networkApiClient: NetworkApiClient
) : BaseClient(configurationOnce, currentProfileOnce, sdkScope, uiScope), MelmeTixChatClient {

    /** Room delegates by key; the integrator's own sits under its fixed key. */
    val internalChatRoomDelegate: MutableMap<String, ChatRoomDelegate> = mutableMapOf()

    /** The last page of saved smart contracts loaded; its links lead to the next and previous pages. */
    var smartContractNamesListResponse: PaginationResponse<SmartContractDetails>? = null

    /** The last page of members loaded per chat room id; its links lead to the next and previous pages. */
    val chatRoomMemberListMap: MutableMap<String, PaginationResponse<ChatRoomMembership>> = mutableMapOf()

    /**
     * Touches only the integrator's entry, so delegates registered under other keys stay in place.
     */
    override var chatRoomDelegate: ChatRoomDelegate?
        get() = internalChatRoomDelegate[INTEGRATOR_USED_CHATROOM_DELEGATE_KEY]
        set(value) {
            // Setting null removes the entry, because the map holds only non-null delegates.
            if (value == null) internalChatRoomDelegate.remove(INTEGRATOR_USED_CHATROOM_DELEGATE_KEY)
            else internalChatRoomDelegate[INTEGRATOR_USED_CHATROOM_DELEGATE_KEY] = value
        }

    /**
     * Forwards to the fuller overload with null as its extra argument, passing the value that
     * safeCallBack supplies.
     */
    override fun createUpdateChatRoom(
        chatRoomId: String?,
        title: String?,
        visibility: Visibility?,
        callback: (ChatRoom?, String?) -> Unit
    ) = safeCallBack(callback) { createUpdateChatRoom(chatRoomId, title, visibility, null, it) }

    /**
     * The lambda ignores the value safeCallBack supplies; getChatRoomDetails reads the profile and
     * configuration itself.
     */
    override fun getChatRoom(chatRoomId: String, callback: (ChatRoom?, String?) -> Unit) =
        safeCallBack(callback) { getChatRoomDetails(chatRoomId) }

    /** The room as the server holds it now. */
    suspend fun getChatRoomDetails(chatRoomId: String): ChatRoom {
        // The pair gives the profile first and the configuration second.
        val (profile, config) = configurationProfilePairOnce()
        // The room url comes from the configuration's template for this id, and the request
        // carries the profile's access token.
        val result = networkApiClient.get(config.getChatRoomUrlFromTemplate(chatRoomId), profile.accessToken)
        // The response is parsed into a ChatRoom on Dispatchers.Default.
        return withContext(Dispatchers.Default) { processCreateUpdateChatRoomResult(result) }
    }
}

/**
 * Hands the room-add event to the client's room delegates.
 */
internal fun handleChatRoomAdd(client: InternalMelmeTixChatClient, chatRoomAdd: ChatRoomAdd) =
    client.notifyNewChatRoomAdded(chatRoomAdd)

/**
 * Hands the room invitation to the client's room delegates.
 */
internal fun handleChatRoomInvitation(client: InternalMelmeTixChatClient, invitation: ChatRoomInvitation) =
    client.notifyChatRoomInvitationReceived(invitation)
