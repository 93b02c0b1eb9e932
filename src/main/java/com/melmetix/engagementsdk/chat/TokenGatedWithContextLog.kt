/*
 * Lazily builds the debug text that joins a coroutine scope and a network result into one
 * "processResultWitCustomException" message.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

class TokenGatedWithContextLog(
    private val scope: CoroutineScope,
    private val networkResult: NetworkResult,
) : () -> Any {
    override fun invoke(): Any {
        return (("processResultWitCustomException : " + (this.scope))
            + " , network Result: " + (this.networkResult))
    }
}
