/*
 * Turns a flow of realtime messages into a flow of parsed results for one widget id. Each incoming
 * value is cast to a message, logged at debug level with a description that is built lazily, and
 * forwarded downstream. Non-matching messages are sent downstream as null rather than dropped, so
 * downstream receives exactly one value for each message.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.serialization.gson
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// Emits the "results" payload of the given widget as a resource, and null for any other message.
class NumberPredictionViewModelWidgetObserverInlinedSubscribeWidgetResults<T>(private val downstream: FlowCollector<Any?>, private val launchScope: CoroutineScope, private val widgetId: String) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException if the upstream flow carries anything other than a
        // RealTimeClientMessage.
        val message = value as RealTimeClientMessage
        val widgetType = message.event
        val payload = message.payload
        log(
            CoroutineScope::class.java,
            LogLevel.Debug,
            NumberPredictionViewModelWidgetObserverInlinedSubscribeWidgetResults1(widgetType, payload, widgetId),
        )
        // Both tests must pass: an event ending in results that belongs to another widget id still
        // yields null.
        val resource = if (widgetType.endsWith("results") && payload.get("id").asString == widgetId) {
            // Turns the payload back into a JSON string and lets Gson map it onto Resource.
            gson.fromJson<Resource>(payload.toString(), Resource::class.java)
        } else {
            null
        }
        downstream.emit(resource)
    }
}
