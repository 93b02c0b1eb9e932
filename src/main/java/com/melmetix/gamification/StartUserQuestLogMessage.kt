/*
 * Produces the same debug text the result processors log, combining the coroutine scope and the
 * network result each time it is invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class StartUserQuestLogMessage(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any {
        return "processResultWitCustomException : $scope , network Result: $networkResult"
    }
}
