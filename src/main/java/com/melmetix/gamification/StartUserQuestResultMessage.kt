/*
 * Returns log text prefixing a network result's string form, computed whenever the function is
 * invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

class StartUserQuestResultMessage(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
