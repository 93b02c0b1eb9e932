/*
 * Starts chat messaging from the user profile and SDK configuration. Real-time client settings are
 * built only when pubNubKey exists, and null is passed otherwise. The polling parameters are
 * always built. After initialization, the session is marked as receiving real-time updates and
 * idle true is emitted.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.realtime.internal.MelmeTixMessagingClientParam

internal suspend fun ChatSession.startChatMessaging() {
    val (userProfile, sdkConfig) = configurationProfilePairOnce()
    initializeChatMessaging(
        currentPlayheadTime,
        sdkConfig.pubNubKey?.let {
            RealTimeMessagingClientConfig(
                subscriberKey = it,
                authKey = userProfile.accessToken,
                uuid = userProfile.id,
                publishKey = sdkConfig.pubnubPublishKey,
                origin = sdkConfig.pubnubOrigin,
                pubnubHeartbeatInterval = sdkConfig.pubnubHeartbeatInterval,
                pubnubPresenceTimeout = sdkConfig.pubnubPresenceTimeout
            )
        },
        MelmeTixMessagingClientParam(
            chatRoomEventsUrl = sdkConfig.chatRoomEventsUrl,
            apiPollingInterval = sdkConfig.apiPollingInterval
        )
    )

    // This runs only after initializeChatMessaging returns; if it throws, neither the flag nor the
    // emission happens.
    isReceivingRealtimeUpdates = true
    _chatSessionIdleFlow.emit(true)
}
