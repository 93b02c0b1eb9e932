/*
 * Supplies, as a function object, the debug message naming the coroutine scope and the network
 * result being processed, built on each call.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

private class InternalMelmeTixQuestClientGetUserQuestsCustomExceptionLog(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "processResultWitCustomException : $scope , " +
        "network Result: $networkResult"
}
