/*
 * Lazily builds the "Process Result" log message around a stored network result.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class GetCommentBoardBanProcessResult1(private val result: NetworkResult) :
    () -> Any? {
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
