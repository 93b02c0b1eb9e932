/*
 * Wraps a NetworkResult as a zero-argument function that returns a debug line embedding it.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

class ProfileLeaderboardViewsResultLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
