/*
 * Defers building a "Process Result" log line until invoked, embedding the NetworkResult's text.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

class ProfileLeaderboardsResultLog(private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
