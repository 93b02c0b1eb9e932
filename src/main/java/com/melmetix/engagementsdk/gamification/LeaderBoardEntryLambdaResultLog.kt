/*
 * Builds a debug message naming the coroutine scope and network result;
 * LeaderBoardEntryProcessResult passes it to log before it branches on the result.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class LeaderBoardEntryLambdaResultLog(private val scope: CoroutineScope, private val networkResult: NetworkResult) : () -> Any? {
    override fun invoke(): Any {
        return "processResultWitCustomException : $scope , network Result: $networkResult"
    }
}
