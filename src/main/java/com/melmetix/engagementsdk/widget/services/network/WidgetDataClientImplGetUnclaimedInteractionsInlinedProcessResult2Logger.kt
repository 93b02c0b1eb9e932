/*
 * Captures a scope and a NetworkResult and renders both into one message only when invoke is
 * called. The unclaimed-interactions parser hands an instance of it to log.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class WidgetDataClientImplGetUnclaimedInteractionsInlinedProcessResult2Logger(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any {
        return "processResultWitCustomException : $scope , network Result: $networkResult"
    }
}
