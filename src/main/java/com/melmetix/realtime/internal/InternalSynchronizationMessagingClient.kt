/*
 * Paces a realtime client's messages by a programme clock: one coroutine buffers upstream messages
 * under a mutex while a loop polls the time source, releases due messages in programme order and
 * drops stale ones. Every other interface member is delegated to upstream.
 */
package com.melmetix.realtime.internal

import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.CoreEpochTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Polling period of the release loop; a due message can wait up to about this long past its time.
 */
private const val SYNC_INTERVAL_MS = 100L

/**
 * Holds each message back until the time source reaches its program_date_time; a message without
 * one passes at once, one older than the time source by more than timeOffset is dropped.
 */
internal class InternalSynchronizationMessagingClient(
    private val upstream: RealTimeMessagingClient,
    private val timeSource: () -> CoreEpochTime,
    private val timeOffset: Long,
    private val dispatcher: CoroutineDispatcher,
    sessionScope: CoroutineScope
) : RealTimeMessagingClient by upstream {
    override val messageClientFlow: Flow<RealTimeClientMessage> = channelFlow {
        val pending = mutableListOf<RealTimeClientMessage>()
        val lock = Mutex()
        // Collects upstream in its own coroutine so that buffering never waits on the release
        // loop.
        launch(dispatcher) { upstream.messageClientFlow.collect { message -> lock.withLock { pending += message } } }
        while (isActive) {
            val now = timeSource().timeSinceEpochInMs
            val ready = lock.withLock {
                // Example: with now 10_000, times 9_500 and 7_000 leave pending, while 10_500
                // stays until a later tick.
                pending.filter { it.programDateTime <= now }.sortedBy { it.programDateTime }.also { pending.removeAll(it) }
            }
            // With timeOffset 2_000, 9_500 is sent (500 ≤ 2_000) and 7_000 is dropped (3_000
            // late); a zero time is always sent once released.
            ready.filter { it.programDateTime == 0L || now - it.programDateTime <= timeOffset }.forEach { send(it) }
            delay(SYNC_INTERVAL_MS)
        }
    }.shareIn(sessionScope, SharingStarted.Eagerly)
}
