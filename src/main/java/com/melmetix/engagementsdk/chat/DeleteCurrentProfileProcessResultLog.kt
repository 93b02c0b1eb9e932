/*
 * Function object that, when invoked, returns the network result as a process-result log message.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class DeleteCurrentProfileProcessResultLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
