/*
 * Produces the debug text "Process Result: " plus the held result, each time it is invoked.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

class CreateReactionSpaceProcessResultMessage(
    private val result: NetworkResult
) : () -> Any {
    override fun invoke(): String {
        return "Process Result: $result"
    }
}
