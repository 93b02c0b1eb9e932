package com.melmetix.engagementsdk.chat

import com.melmetix.BaseClient
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.ChatRoomListener
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.MessageListener
import com.melmetix.engagementsdk.MessageWithReactionListener
import com.melmetix.engagementsdk.chat.data.remote.ChatRoom
import com.melmetix.engagementsdk.chat.data.remote.PinMessageInfo
import com.melmetix.engagementsdk.chat.data.remote.PubnubChatMessage
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.engagementsdk.publicapis.MelmeTixChatMessage
import com.melmetix.engagementsdk.publicapis.MelmeTixChatReaction
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.engagementsdk.reaction.MelmeTixReactionSession
import com.melmetix.network.NetworkApiClient
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.serialization.getGson
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * One user's connection to a chat room: messages arriving over the realtime channel are kept in
 * [messages] and handed to [msgListener] on the UI scope; blocked senders and, unless asked for,
 * content-filtered messages of others are left out.
 */
class ChatSession(
    sdkConfiguration: Once<SdkConfiguration>,
    currentProfile: Once<MelmeTixProfile>,
    var errorDelegate: ErrorDelegate? = null,
    networkClient: NetworkApiClient,
    private val includeFilteredChatMessages: Boolean = false,
    sessionDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val sessionScope: CoroutineScope = CoroutineScope(sessionDispatcher + SupervisorJob()),
    val uiScope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob()),
) : BaseClient(sdkConfiguration, currentProfile, sessionScope, uiScope) {

    val networkApiClient: NetworkApiClient = networkClient

    var chatRoomListener: ChatRoomListener? = null
    val proxyChatRoomListener: ChatRoomListener = ChatSessionProxyChatRoomListener(this)

    internal var msgListener: MessageListener? = null
    internal var messageWithReactionListener: MessageWithReactionListener? = null

    /** Messages received in the current room, in arrival order. */
    val messages: MutableList<MelmeTixChatMessage> = mutableListOf()
    val blockedProfileIds: MutableSet<String> = mutableSetOf()

    internal val _currentChatRoomFlow = MutableStateFlow<ChatRoom?>(null)
    val currentChatRoomFlow: StateFlow<ChatRoom?> = _currentChatRoomFlow

    /** The reaction session of the current room's reaction space, null while there is none. */
    val reactionSessionFlow = MutableStateFlow<MelmeTixReactionSession?>(null)

    var realTimeChatMessagingClient: RealTimeMessagingClient? = null
        private set

    /** Keeps each message and passes every event on to the listener on the UI scope. */
    internal val proxyMsgListener: MessageListener = object : MessageListener {
        override fun onNewMessage(message: MelmeTixChatMessage) {
            messages.add(message)
            uiScope.launch { msgListener?.onNewMessage(message) }
        }

        override fun onDeleteMessage(messageId: String) {
            messages.removeAll { it.id == messageId }
            uiScope.launch { notifyDeleteMessage(this@ChatSession, messageId) }
        }

        override fun onPinMessage(message: PinMessageInfo) {
            uiScope.launch { msgListener?.onPinMessage(message) }
        }

        override fun onUnPinMessage(pinMessageId: String) {
            uiScope.launch { msgListener?.onUnPinMessage(pinMessageId) }
        }

        override fun onErrorMessage(error: String, clientMessageId: String) {
            uiScope.launch { notifyErrorMessage(this@ChatSession, error, clientMessageId) }
        }

        override fun addMessageReaction(chatRoomId: String?, messageId: String?, reaction: ChatMessageReaction) {
            val pubnubToken = messages.firstOrNull { it.id == messageId }?.timetoken
            uiScope.launch {
                msgListener?.addMessageReaction(chatRoomId, messageId, reaction)
                notifyAddMessageReaction(this@ChatSession, pubnubToken, messageId, reaction)
            }
        }

        override fun removeMessageReaction(
            chatRoomId: String?,
            messageId: String?,
            providerId: String?,
            userIdRemoved: String?
        ) {
            uiScope.launch { msgListener?.removeMessageReaction(chatRoomId, messageId, providerId, userIdRemoved) }
        }
    }

    /** A message is held back from [userId] when its sender is blocked, or when it was
     *  content-filtered, is someone else's and filtered messages were not asked for. */
    fun isMessageModerated(message: MelmeTixChatMessage, userId: String?): Boolean =
        message.senderId in blockedProfileIds ||
            (!includeFilteredChatMessages && message.senderId != userId && !message.contentFilter.isNullOrEmpty())

    /** Keeps only the reactions that still have someone behind them. */
    fun processReactionCounts(
        reactions: Map<String, List<MelmeTixChatReaction>>?
    ): Map<String, List<MelmeTixChatReaction>> = reactions.orEmpty().filterValues { it.isNotEmpty() }

    /**
     * Listens on [client] for new and deleted messages, pins and room updates of [chatRoom] and
     * subscribes its channels.
     */
    fun connect(client: RealTimeMessagingClient, chatRoom: ChatRoom) {
        realTimeChatMessagingClient = client
        historyPage = null
        _currentChatRoomFlow.value = chatRoom
        sessionScope.launch {
            val user = currentProfileOnce()
            ProfileModerationFilterFlow(
                client.messageClientFlow
                    .filter { it.event.toPubnubChatEventType() == PubnubChatEventType.MESSAGE_CREATED }
                    .map { getGson().fromJson(it.payload, PubnubChatMessage::class.java) }
                    .map(PubnubChatMessageToMelmeTixMapper(this@ChatSession)),
                this@ChatSession,
                user
            ).collect(ChatMessageCollector(this@ChatSession))
        }
        sessionScope.launch { ChatMessageDeletionListener(client, this@ChatSession).collectDeletedEvents() }
        sessionScope.launch { PinMessageFlowCollection(client, this@ChatSession).run() }
        sessionScope.launch { ChatRoomFlowCollection(client, this@ChatSession).run() }
        listOfNotNull(chatRoom.chatChannel, chatRoom.controlChannel).takeIf { it.isNotEmpty() }
            ?.let { client.subscribe(it) }
    }

    private var historyPage: PaginationResponse<PubnubChatMessage>? = null

    private fun messagesUrl(): String =
        currentChatRoomFlow.value?.chatroomMessagesUrl ?: throw MelmeTixException("Not connected to a chat room")

    /** Posts [message] to the current room; the room's sessions receive it over the chat channel. */
    fun sendChatMessage(message: String, callback: (MelmeTixChatMessage?, String?) -> Unit = { _, _ -> }) =
        safeCallBack(callback) {
            val sent = networkApiClient.post(messagesUrl(), mapOf("message" to message).toJsonString(), it.first.accessToken)
                .processResult<PubnubChatMessage>()
            PubnubChatMessageToMelmeTixMapper(this).invoke(sent)
        }

    /** The current room's earlier messages: the first page, then each call the next one. */
    fun loadNextHistory(callback: (List<MelmeTixChatMessage>?, String?) -> Unit = { _, _ -> }) =
        safeCallBack(callback) {
            val url = historyPage.let { page -> if (page == null) messagesUrl() else page.next }
                ?: throw MelmeTixException("No More data to load")
            val page = networkApiClient.get(url, it.first.accessToken).processResult<PaginationResponse<PubnubChatMessage>>()
            historyPage = page
            page.results.map(PubnubChatMessageToMelmeTixMapper(this))
        }

    /** Deletes one of the current profile's messages; the room's sessions are told over the chat channel. */
    fun deleteMessage(messageId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit = { _, _ -> }) =
        safeCallBack(callback) {
            networkApiClient.delete("${messagesUrl()}$messageId/", it.first.accessToken).processResult<MelmeTixEmptyResponse>()
        }
}

/** A message deleted on the server leaves the session's list and its listeners are told. */
internal fun onDeletedMessageId(session: ChatSession, messageId: String?) {
    messageId?.let { session.proxyMsgListener.onDeleteMessage(it) }
}
