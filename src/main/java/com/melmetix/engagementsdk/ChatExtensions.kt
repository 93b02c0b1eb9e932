/*
 * Extension functions on MelmeTixKotlin that hand out a chat client, turn epoch times into UTC
 * strings and build chat sessions. The chat client is created lazily on the first call to chat()
 * and cached in a map keyed by the instance's hash code. Later calls, including every session
 * build, reuse that cached client. The TimecodeGetterCore overload wraps its getter in a lambda
 * and delegates to the lambda overload. That overload builds a ChatSession from the instance's
 * configuration, profile, network client and cached chat client, then registers it with
 * addSession.
 */
package com.melmetix.engagementsdk

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile
import com.melmetix.engagementsdk.chat.ChatSession
import com.melmetix.engagementsdk.chat.ImageSize
import com.melmetix.engagementsdk.chat.MelmeTixChatClient
import com.melmetix.engagementsdk.chat.MelmeTixChatSession
import com.melmetix.engagementsdk.publicapis.ErrorDelegate
import com.melmetix.serialization.isoUTCDateTimeFormatter
import com.melmetix.utils.CoreEpochTime
import java.io.InputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

/**
 * Holds one client per hash code. Nothing in this code removes entries, so a client lives as long
 * as the map. Two instances with equal hash codes would share one client.
 */
private val sdkInstanceWithChatClient = mutableMapOf<Int, MelmeTixChatClient>()

fun MelmeTixKotlin.chat(): MelmeTixChatClient {
    val hash = hashCode()
    return if (sdkInstanceWithChatClient.containsKey(hash)) {
        // The non-null assertion holds because containsKey was just true and only non-null clients
        // are ever stored.
        sdkInstanceWithChatClient[hash]!!
    } else {
        // The client is built from this instance's configuration, coroutine scopes, network client
        // and current profile.
        val chatclient = MelmeTixChatClient.getInstance(
            sdkConfiguration = sdkConfigurationOnce,
            uiScope = uiScope,
            sdkScope = sdkScope,
            networkClient = networkClient,
            currentProfileOnce = this.profile().currentProfileOnce
        )
        // Caching here makes later chat() calls return this same client instead of building
        // another.
        sdkInstanceWithChatClient[hash] = chatclient
        chatclient
    }
}

/**
 * Yields an ISO-style UTC string from milliseconds since the epoch. For example, 1000 is the
 * instant one second after the epoch, rendered with isoUTCDateTimeFormatter in zone UTC.
 */
internal fun CoreEpochTime.toUTCTime(): String? =
    if (timeSinceEpochInMs == 0L)
        /**
         * A value of exactly 0 ms is treated as no time at all and gives null, not the epoch
         * itself.
         */
        null
    else
        ZonedDateTime.ofInstant(
            Instant.ofEpochMilli(timeSinceEpochInMs),
            ZoneId.of("UTC")
        ).format(isoUTCDateTimeFormatter)

/**
 * With the defaults, image handling reports no platform-local URLs, opens no streams, sizes every
 * image as 100 by 100 and preloads nothing. Analytics is always off for these sessions. Each
 * reaction-session request creates a new reaction session for the given pack id, passing this
 * call's error delegate.
 */
@Suppress("unused")
fun MelmeTixKotlin.createChatSession(
    timeCodeGetter: () -> CoreEpochTime,
    errorDelegate: ErrorDelegate? = null,
    includeFilteredChatMessages: Boolean = false,
    quoteChatMessageDeletedMessage: String = "Message deleted.",
    chatMessageDeletedMessage: String = "This message has been removed.",
    isPlatformLocalContentImageUrl: (String) -> Boolean = { _ -> false },
    getInputStreamForImageUrl: (String) -> InputStream? = { _ -> null },
    getSizeOfImage: (ByteArray) -> ImageSize = { _ -> ImageSize(height = 100, width = 100) },
    preLoadImage: suspend (String) -> Boolean = { _ -> false },
    sessionDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    synchronizationDispatcher: CoroutineDispatcher = Dispatchers.Default
): MelmeTixChatSession = ChatSession(
    sdkConfiguration = sdkConfigurationOnce,
    currentProfile = profile().currentProfileOnce,
    isAnalyticsEnabled = false,
    analyticService = analyticService,
    errorDelegate = errorDelegate,
    chatClient = chat(),
    profileClient = profile(),
    clientSpecificDataRepository = dataStoreDelegate,
    quoteChatMessageDeletedMessage = quoteChatMessageDeletedMessage,
    chatMessageDeletedMessage = chatMessageDeletedMessage,
    networkClient = networkClient,
    includeFilteredChatMessages = includeFilteredChatMessages,
    isPlatformLocalContentImageUrl = isPlatformLocalContentImageUrl,
    getInputStreamForImageUrl = getInputStreamForImageUrl,
    getSizeOfImage = getSizeOfImage,
    preLoadImage = preLoadImage,
    sessionDispatcher = sessionDispatcher,
    mainDispatcher = mainDispatcher,
    synchronizationDispatcher = synchronizationDispatcher,
    getReactionSession = { reactionPackId ->
        createReactionSession(
            reactionPackId,
            null,
            errorDelegate
        )
    },
    getCurrentTimeStamp = timeCodeGetter
).also {
    // Using also registers the session with the SDK instance while still returning that same
    // session to the caller.
    addSession(it)
}

/**
 * The getter is only wrapped here, not called, so getTimecode runs each time the session asks for
 * the current timestamp.
 */
fun MelmeTixKotlin.createChatSession(
    timecodeGetter: MelmeTixKotlin.TimecodeGetterCore,
    errorDelegate: ErrorDelegate? = null,
    includeFilteredChatMessages: Boolean = false,
    quoteChatMessageDeletedMessage: String = "Message deleted.",
    chatMessageDeletedMessage: String = "This message has been removed.",
    isPlatformLocalContentImageUrl: (String) -> Boolean = { _ -> false },
    getInputStreamForImageUrl: (String) -> InputStream? = { _ -> null },
    getSizeOfImage: (ByteArray) -> ImageSize = { _ -> ImageSize(height = 100, width = 100) },
    preLoadImage: suspend (String) -> Boolean = { _ -> false },
    sessionDispatcher: CoroutineDispatcher = Dispatchers.Default,
    mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    synchronizationDispatcher: CoroutineDispatcher = Dispatchers.Default
) = createChatSession(
    timeCodeGetter = { timecodeGetter.getTimecode() },
    errorDelegate = errorDelegate,
    includeFilteredChatMessages = includeFilteredChatMessages,
    quoteChatMessageDeletedMessage = quoteChatMessageDeletedMessage,
    chatMessageDeletedMessage = chatMessageDeletedMessage,
    isPlatformLocalContentImageUrl = isPlatformLocalContentImageUrl,
    getInputStreamForImageUrl = getInputStreamForImageUrl,
    getSizeOfImage = getSizeOfImage,
    preLoadImage = preLoadImage,
    sessionDispatcher = sessionDispatcher,
    mainDispatcher = mainDispatcher,
    synchronizationDispatcher = synchronizationDispatcher
)
