/*
 * Wraps a NetworkResult as a function that builds its log message when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

private class EditCommentResultMessage(
        private val networkResult: NetworkResult
) : () -> Any {
    override fun invoke() = "Process Result: $networkResult"
}
