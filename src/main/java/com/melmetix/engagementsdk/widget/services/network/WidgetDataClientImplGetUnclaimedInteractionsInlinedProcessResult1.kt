/*
 * Holds one NetworkResult and produces "Process Result:" text from it only when invoke runs.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult

class WidgetDataClientImplGetUnclaimedInteractionsInlinedProcessResult1(
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
