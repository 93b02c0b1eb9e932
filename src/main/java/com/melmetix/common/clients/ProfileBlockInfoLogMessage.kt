/*
 * Wraps a coroutine scope and a NetworkResult as a callable that formats both into one log line
 * when invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class ProfileBlockInfoLogMessage(
    private val withContext: CoroutineScope,
    private val networkResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any {
        return "processResultWitCustomException : $withContext , network Result: $networkResult"
    }
}
