/*
 * Builds a lazy debug-log message that prefixes a network result with "Process Result: ".
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class TokenGatedProcessResultLog(private val processResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: " + (this.processResult)
    }
}
