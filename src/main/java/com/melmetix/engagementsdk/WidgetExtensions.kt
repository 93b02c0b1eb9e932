/*
 * Fetches one widget's data by kind and id. The url comes from the configured template, the
 * request and logging run on the SDK scope, parsing runs on the Default dispatcher, and the result
 * or the error is handed back on the UI scope.
 */
package com.melmetix.engagementsdk

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.engagementsdk.widget.model.Resource
import com.melmetix.engagementsdk.widget.services.network.WidgetDataClientImplGetWidgetDataFromIdAndKindInlinedProcessResult1
import com.melmetix.engagementsdk.widget.services.network.getWidgetDataFromIdAndKindProcessResult
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.melmetix.widget.TEMPLATE_WIDGET_ID
import com.melmetix.widget.TEMPLATE_WIDGET_KIND
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Reads one widget by id and kind (e.g. "text-poll"); the callback gets it, or null and the error,
 * on the UI scope.
 */
fun MelmeTixKotlin.fetchWidgetDetails(widgetId: String, widgetKind: String, callback: (Resource?, String?) -> Unit) {
    sdkScope.launch {
        try {
            // For kind "text-poll" and id "abc", the kind and id placeholders in the template
            // become those two strings.
            val url = sdkConfigurationOnce().widgetDetailUrlTemplate
                .replace(TEMPLATE_WIDGET_KIND, widgetKind)
                .replace(TEMPLATE_WIDGET_ID, widgetId)
            val result = networkClient.get(url)
            log(NetworkResult::class.java, LogLevel.Debug, WidgetDataClientImplGetWidgetDataFromIdAndKindInlinedProcessResult1(result))
            // Parsing into a Resource is CPU work, so it runs on Dispatchers.Default rather than
            // on the SDK scope.
            val resource = withContext(Dispatchers.Default) { getWidgetDataFromIdAndKindProcessResult(result) }
            // On success the error argument is null, so callers tell the outcomes apart by which
            // argument is set.
            uiScope.launch { callback(resource, null) }
        } catch (e: Exception) {
            // Failures in reading the configuration, in the request and in parsing all end here;
            // the callback gets a null resource and the exception's message, which may itself be
            // null.
            log(LogLevel.Error) { e.message }
            uiScope.launch { callback(null, e.message) }
        }
    }
}
