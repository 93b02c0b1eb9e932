package com.melmetix.engagementsdk.chat

import com.melmetix.BaseClient
import com.melmetix.common.DataStoreDelegate
import com.melmetix.common.clients.MelmeTixProfileClient
import com.melmetix.common.model.PubnubChatEventType
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.common.model.toPubnubChatEventType
import com.melmetix.engagementsdk.AnalyticsService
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
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.realtime.internal.MelmeTixMessagingClient
import com.melmetix.realtime.internal.MelmeTixMessagingClientParam
import com.melmetix.realtime.internal.syncTo
import com.melmetix.serialization.getGson
import com.melmetix.serialization.processResult
import com.melmetix.serialization.toJsonString
import com.melmetix.utils.CoreEpochTime
import com.melmetix.utils.LogLevel
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.Once
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import java.io.InputStream

/**
 * One user's chat session, made by createChatSession: it starts its messaging client at once
 * (startChatMessaging) and joins the room that [connectToChatRoom] names (connectToChatRoomInternal).
 * Messages arriving over the realtime channel are kept in [messages] and handed to [msgListener] on
 * the UI scope; blocked senders and, unless asked for, content-filtered messages of others are left
 * out. The profile client gives the profile's blocked ids when the session is made, and the
 * session's own room delegate adds and removes the blocks heard later. The analytics, data-store,
 * deleted-message texts and image arguments are taken as createChatSession hands them; nothing in
 * the session uses them yet.
 */
class ChatSession(
    sdkConfiguration: Once<SdkConfiguration>,
    currentProfile: Once<MelmeTixProfile>,
    isAnalyticsEnabled: Boolean,
    analyticService: AnalyticsService?,
    var errorDelegate: ErrorDelegate? = null,
    chatClient: MelmeTixChatClient,
    profileClient: MelmeTixProfileClient,
    clientSpecificDataRepository: DataStoreDelegate?,
    quoteChatMessageDeletedMessage: String,
    chatMessageDeletedMessage: String,
    networkClient: NetworkApiClient,
    private val includeFilteredChatMessages: Boolean = false,
    isPlatformLocalContentImageUrl: (String) -> Boolean,
    getInputStreamForImageUrl: (String) -> InputStream?,
    getSizeOfImage: (ByteArray) -> ImageSize,
    preLoadImage: suspend (String) -> Boolean,
    sessionDispatcher: CoroutineDispatcher,
    mainDispatcher: CoroutineDispatcher,
    private val synchronizationDispatcher: CoroutineDispatcher,
    internal val getReactionSession: (String) -> MelmeTixReactionSession,
    getCurrentTimeStamp: () -> CoreEpochTime,
    private val sessionScope: CoroutineScope = CoroutineScope(sessionDispatcher + SupervisorJob()),
    val uiScope: CoroutineScope = CoroutineScope(mainDispatcher + SupervisorJob()),
) : BaseClient(sdkConfiguration, currentProfile, sessionScope, uiScope), MelmeTixChatSession {

    val networkApiClient: NetworkApiClient = networkClient
    internal val melmeTixChatClient: MelmeTixChatClient = chatClient

    /** The playhead time that incoming messages are held back to (their program date time). */
    internal val currentPlayheadTime: () -> CoreEpochTime = getCurrentTimeStamp

    /** The room last asked for; a room that loads after another was asked for is not published. */
    @Volatile
    internal var currentChatRoomId: String? = null

    /** The room whose messages now replace those kept: each new id empties [messages]. */
    internal val flushMessagesFlow = MutableStateFlow<String?>(null)

    /** The id of the room loaded and published; the polling client reads this room's events. */
    internal val _chatLoadedFlow = MutableStateFlow<String?>(null)

    /** True once messaging has started and a room can be joined, false when it could not start. */
    internal val _chatSessionIdleFlow = MutableSharedFlow<Boolean>(replay = 1)

    /** Set once messaging has started. */
    internal var isReceivingRealtimeUpdates = false

    var chatRoomListener: ChatRoomListener? = null
    val proxyChatRoomListener: ChatRoomListener = ChatSessionProxyChatRoomListener(this)

    internal var msgListener: MessageListener? = null
    internal var messageWithReactionListener: MessageWithReactionListener? = null

    /** The current room's messages: its history as loaded, then those received in arrival order. */
    override val messages: MutableList<MelmeTixChatMessage> = mutableListOf()
    val blockedProfileIds: MutableSet<String> = mutableSetOf()

    internal val _currentChatRoomFlow = MutableStateFlow<ChatRoom?>(null)
    val currentChatRoomFlow: StateFlow<ChatRoom?> = _currentChatRoomFlow

    /** The reaction session of the current room's reaction space, null while there is none. */
    val reactionSessionFlow = MutableStateFlow<MelmeTixReactionSession?>(null)

    var realTimeChatMessagingClient: RealTimeMessagingClient? = null
        private set

    /**
     * Keeps each message once (one already read in the history is not taken again) and passes every
     * event on to the listener on the UI scope.
     */
    internal val proxyMsgListener: MessageListener = object : MessageListener {
        override fun onNewMessage(message: MelmeTixChatMessage) {
            if (synchronized(messages) { messages.none { it.id == message.id } && messages.add(message) }) {
                uiScope.launch { msgListener?.onNewMessage(message) }
            }
        }

        override fun onDeleteMessage(messageId: String) {
            synchronized(messages) { messages.removeAll { it.id == messageId } }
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
            val pubnubToken = synchronized(messages) { messages.firstOrNull { it.id == messageId }?.timetoken }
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

    init {
        profileClient.getProfileBlockIds(ChatSessionBlockedProfilesCallback(sessionScope, this))
        (chatClient as InternalMelmeTixChatClient).internalChatRoomDelegate[toString()] = ChatSessionChatRoomListener(this)
        sessionScope.launch { flushMessagesFlow.collect { synchronized(messages) { messages.clear() } } }
        sessionScope.launch { collectReactionSessions(this) }
        sessionScope.launch {
            try {
                startChatMessaging()
            } catch (e: Exception) {
                log(LogLevel.Error) { "Chat messaging not started: ${e.message}" }
                _chatSessionIdleFlow.emit(false)
            }
        }
    }

    /**
     * Starts the messaging client, on the realtime channels when [config] is given, else polling
     * the chat room events of [param], held back to [timeSource]; then listens on it for new and
     * deleted messages, pins and room updates, and for the chat client's room delegates.
     */
    internal suspend fun initializeChatMessaging(
        timeSource: () -> CoreEpochTime,
        config: RealTimeMessagingClientConfig?,
        param: MelmeTixMessagingClientParam
    ) {
        val client = (config?.let { RealTimeMessagingClient.getInstance(it, sessionScope) }
            ?: MelmeTixMessagingClient(param, networkApiClient, _chatLoadedFlow, sessionScope))
            .syncTo(timeSource, dispatcher = synchronizationDispatcher, sessionScope = sessionScope)
        realTimeChatMessagingClient = client
        val user = currentProfileOnce()
        sessionScope.launch {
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
        sessionScope.launch { collectChatRoomMessages(melmeTixChatClient as InternalMelmeTixChatClient, client) }
    }

    /**
     * Joins [chatRoomId] once messaging has started: the room is loaded, published, its first page
     * of history kept and its channels subscribed. A room asked for later wins, and this call
     * then reports an error.
     */
    override fun connectToChatRoom(chatRoomId: String, callback: (Unit?, String?) -> Unit) {
        currentChatRoomId = chatRoomId
        sessionScope.launch {
            _chatSessionIdleFlow.take(1).collect(ConnectToChatRoomCollector(this@ChatSession, callback, chatRoomId, this))
        }
    }

    /** A new room's history is read from its first page. */
    internal fun updatingURls(chatRoom: ChatRoom) {
        historyPage = null
    }

    private var historyPage: PaginationResponse<PubnubChatMessage>? = null

    private fun messagesUrl(): String =
        currentChatRoomFlow.value?.chatroomMessagesUrl ?: throw MelmeTixException("Not connected to a chat room")

    /** Posts [message] to the current room; the room's sessions receive it over the chat channel. */
    override fun sendChatMessage(message: String, callback: (MelmeTixChatMessage?, String?) -> Unit) =
        safeCallBack(callback) {
            val sent = networkApiClient.post(messagesUrl(), mapOf("message" to message).toJsonString(), it.first.accessToken)
                .processResult<PubnubChatMessage>()
            PubnubChatMessageToMelmeTixMapper(this).invoke(sent)
        }

    /**
     * The current room's earlier messages: the first page, then each call the next one. They are
     * put before the messages kept (those not kept yet) and handed to [callback].
     */
    override fun loadNextHistory(callback: (List<MelmeTixChatMessage>?, String?) -> Unit) =
        safeCallBack(callback) {
            val url = historyPage.let { page -> if (page == null) messagesUrl() else page.next }
                ?: throw MelmeTixException("No More data to load")
            val page = networkApiClient.get(url, it.first.accessToken).processResult<PaginationResponse<PubnubChatMessage>>()
            historyPage = page
            page.results.map(PubnubChatMessageToMelmeTixMapper(this)).also { history ->
                log(ChatSession::class.java, LogLevel.Debug, HistoryMessageLogger(this, history))
                synchronized(messages) { messages.addAll(0, history.filter { old -> messages.none { it.id == old.id } }) }
            }
        }

    /** Deletes one of the current profile's messages; the room's sessions are told over the chat channel. */
    override fun deleteMessage(messageId: String, callback: (MelmeTixEmptyResponse?, String?) -> Unit) =
        safeCallBack(callback) {
            networkApiClient.delete("${messagesUrl()}$messageId/", it.first.accessToken).processResult<MelmeTixEmptyResponse>()
        }
}

/** A message deleted on the server leaves the session's list and its listeners are told. */
internal fun onDeletedMessageId(session: ChatSession, messageId: String?) {
    messageId?.let { session.proxyMsgListener.onDeleteMessage(it) }
}
