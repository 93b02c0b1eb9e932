/*
 * Wraps a NetworkResult and, when invoked, returns "Process Result: " followed by that result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class InternalMelmeTixCommentBoardClientImplCreateCommentBoardProcessResultLambda(
    private val result: NetworkResult,
) : () -> Any {
    override fun invoke(): Any = "Process Result: $result"
}
