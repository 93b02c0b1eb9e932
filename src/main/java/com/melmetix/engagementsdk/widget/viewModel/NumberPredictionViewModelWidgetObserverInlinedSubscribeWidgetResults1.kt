/*
 * Builds a debug message on each call, showing the event type, the payload's id and the widget id
 * being matched.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.google.gson.JsonObject

class NumberPredictionViewModelWidgetObserverInlinedSubscribeWidgetResults1(
    private val widgetType: String,
    private val payload: JsonObject,
    private val widgetId: String,
) : () -> Any? {
    override fun invoke(): Any = "widgetType:$widgetType, id:${payload.get("id").asString}, widgetId:$widgetId"
}
