/*
 * Lazily builds a log line by formatting the held NetworkResult's string form.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult

internal class ProcessResultLogMessageAlt(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
