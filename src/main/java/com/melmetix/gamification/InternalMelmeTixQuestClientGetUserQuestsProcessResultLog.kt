/*
 * Supplies, as a function object, the debug message that prints a network result when invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

private class InternalMelmeTixQuestClientGetUserQuestsProcessResultLog(
    private val processResult: NetworkResult
) : () -> Any {
    override fun invoke(): Any = "Process Result: $processResult"
}
