/*
 * Filters client messages to pin and unpin events by wrapping each downstream collector in
 * PinMessageFilterCollector when collection begins.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.realtime.RealTimeClientMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PinMessageFilterFlow(
    private val upstream: Flow<RealTimeClientMessage>
) : Flow<RealTimeClientMessage> {
    override suspend fun collect(collector: FlowCollector<RealTimeClientMessage>) {
        upstream
            .collect(PinMessageFilterCollector(collector))
    }
}
