/*
 * Formats a debug line that pairs a coroutine scope with a NetworkResult, building the text only
 * when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

private class CommentBoardDetailsResultLog(val scope: CoroutineScope, val networkResult: NetworkResult): Function0<String> {
    override fun invoke(): String {
        return "processResultWitCustomException : $scope , network Result: $networkResult"
    }
}
