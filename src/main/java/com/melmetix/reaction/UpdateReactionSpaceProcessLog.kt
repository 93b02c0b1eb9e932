/*
 * Function object that, when invoked, formats a NetworkResult as a log message.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

private class UpdateReactionSpaceProcessLog(private val processResult: NetworkResult) :
    () -> Any? {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
