package com.melmetix.realtime.internal

/** Where chat room events are polled from when there is no realtime channel, and how often (seconds). */
data class MelmeTixMessagingClientParam(
    val chatRoomEventsUrl: String,
    val apiPollingInterval: Int
)
