/*
 * Lazily builds a debug message naming a coroutine scope and network result, the same text
 * processDeleteCommentResult logs.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class DismissAllResultContextLog(private val scope: CoroutineScope, private val networkResult: NetworkResult) : () -> Any? {
    override fun invoke(): Any? {
        return "processResultWitCustomException : $scope , network Result: $networkResult"
    }
}
