/*
 * Lazily builds a log text showing a network result.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class ProcessResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
