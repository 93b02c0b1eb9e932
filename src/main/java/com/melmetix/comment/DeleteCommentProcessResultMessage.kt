/*
 * A callable that builds a "Process Result" string from the NetworkResult when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class DeleteCommentProcessResultMessage(private val processResult: NetworkResult) :
    () -> Any {
    operator override fun invoke(): Any {
        return "Process Result: $processResult"
    }
}
