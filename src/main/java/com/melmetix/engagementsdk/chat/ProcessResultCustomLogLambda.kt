/*
 * Builds, on each invoke, a debug text from the string forms of the held scope and network result.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class ProcessResultCustomLogLambda(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult
) : Function0<Any> {
    override fun invoke(): Any = "processResultWitCustomException : " +
            "$scope , " +
            "network Result: $networkResult"
}
