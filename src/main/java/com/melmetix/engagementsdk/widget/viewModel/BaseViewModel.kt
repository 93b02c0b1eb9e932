package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.realtime.RealTimeClientMessage
import com.melmetix.realtime.RealTimeMessagingClient
import com.melmetix.utils.Once
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** A widget view model that knows the SDK configuration and profile and may follow a widget's results. */
open class BaseViewModel(
    val configurationOnce: Once<SdkConfiguration>,
    val currentProfileOnce: Once<MelmeTixProfile>,
    viewModelDispatcher: CoroutineDispatcher,
    uiDispatcher: CoroutineDispatcher,
) : ViewModel(viewModelDispatcher, uiDispatcher) {
    /** The realtime client that delivers the widget's results, once subscribed. */
    var widgetResultClient: RealTimeMessagingClient? = null
}

/** The results of widget [widgetId] carried by these messages; null for every other message. */
internal fun Flow<RealTimeClientMessage>.widgetMessageHandler(scope: CoroutineScope, widgetId: String): Flow<Resource?> =
    flow<Any?> { this@widgetMessageHandler.collect(NumberPredictionViewModelWidgetObserverInlinedSubscribeWidgetResults(this, scope, widgetId)) }
        .map { it as Resource? }
