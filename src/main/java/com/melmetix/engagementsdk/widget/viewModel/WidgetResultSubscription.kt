/*
 * Wires a view model to live widget results from a real-time messaging channel. A coroutine on the
 * view model scope reads configuration and profile, builds the client, stores it on the view
 * model, starts a child collector that feeds handled messages into the caller's state flow, then
 * subscribes to the channel.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.realtime.RealTimeMessagingClientConfig
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch

fun BaseViewModel.subscribeWidgetResults(
    channelName: String,
    widgetId: String,
    flow: MutableStateFlow<Resource?>
) {
    viewModelScope.launch {
        // ask for widget result in a channel
        val config = configurationOnce()
        // Without a publish-subscribe key, it stops here, and no client, collector or subscription
        // is created.
        val pubKey = config.pubNubKey ?: return@launch
        val profile = currentProfileOnce()

        val client: RealTimeMessagingClient = RealTimeMessagingClient.getInstance(
            RealTimeMessagingClientConfig(
                pubKey,
                profile.accessToken,
                profile.id,
                config.pubnubPublishKey,
                config.pubnubOrigin,
                config.pubnubHeartbeatInterval,
                config.pubnubPresenceTimeout
            ),
            viewModelScope
        )

        // The later non-null assertions rely on this assignment running first.
        this@subscribeWidgetResults.widgetResultClient = client

        launch {
            // The child scope is passed to the handler. On an error the message is logged and
            // collection ends.
            widgetResultClient!!.messageClientFlow
                .widgetMessageHandler(this, widgetId)
                .catch { ex ->
                    log(FlowCollector::class.java, LogLevel.Error) { ex.message }
                }.collect {
                    // Each result replaces the previous value, and equal values do not re-emit.
                    flow.value = it
                }
        }
        // Runs after the collector is launched.
        widgetResultClient!!.subscribe(listOf(channelName))
    }
}
