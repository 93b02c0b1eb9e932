/*
 * A function object that renders a network result as a debug log message.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

internal class ProcessResultLogMessage(private val result: NetworkResult) : () -> String {
    override fun invoke(): String {
        return "Process Result: $result"
    }
}
