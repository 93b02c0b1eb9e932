/*
 * Renders a NetworkResult into a debug log message only when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class UpdateCommentBoardResultLog(private val processResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
