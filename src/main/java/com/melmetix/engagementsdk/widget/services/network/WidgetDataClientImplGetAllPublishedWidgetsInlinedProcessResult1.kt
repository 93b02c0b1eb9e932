/*
 * Wraps one NetworkResult so its "Process Result:" text is built only when invoke runs, not at
 * construction.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult

class WidgetDataClientImplGetAllPublishedWidgetsInlinedProcessResult1(
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
