/*
 * Supplies log text for a set-progress result, built from the result's string form when invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

class SetTaskProgressResultMessage(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
