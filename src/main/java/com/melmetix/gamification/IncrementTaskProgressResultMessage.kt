/*
 * Supplies log text embedding a network result's string form, produced only when invoked.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

class IncrementTaskProgressResultMessage(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
