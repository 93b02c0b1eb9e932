/*
 * Lazily builds a debug log message that names a coroutine scope and the network result it is
 * processing.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class GetCommentBoardBanProcessResult2Log(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult
) : () -> Any? {
    override fun invoke(): Any {
        return "processResultWitCustomException : $scope , " +
            "network Result: $networkResult"
    }
}
