package com.melmetix.realtime.internal

import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

/**
 * Wraps the Realtime messaging client in a client synchronised with the given time source.
 *
 * @param timeSource : Function that returns the current time.
 * @param timeOffset : Offset used by the synchronised client, by default Long.MAX_VALUE.
 * @return Realtime messaging client synchronised with the time source.
 */
internal fun RealTimeMessagingClient.syncTo(
    timeSource: () -> CoreEpochTime,
    timeOffset: Long = Long.MAX_VALUE,
    dispatcher: CoroutineDispatcher,
    sessionScope: CoroutineScope
): RealTimeMessagingClient =
    InternalSynchronizationMessagingClient(this, timeSource, timeOffset, dispatcher, sessionScope)
