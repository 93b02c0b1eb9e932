/*
 * Supplies debug text quoting a NetworkResult, rebuilt by concatenation each time it is invoked.
 */
package com.melmetix.common.clients

import com.melmetix.network.NetworkResult

internal class UnBlockProfileProcessMessage(private val processResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: " + processResult
    }
}
