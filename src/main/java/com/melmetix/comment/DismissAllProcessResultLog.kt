/*
 * Lazily builds a debug log message that embeds a network result's string form.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

class DismissAllProcessResultLog(private val result: NetworkResult) : () -> Any? {
    override fun invoke(): Any? {
        return "Process Result: $result"
    }
}
