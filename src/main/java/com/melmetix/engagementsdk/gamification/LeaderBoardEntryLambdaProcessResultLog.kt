/*
 * Supplies a debug message that prints the given network result after a "Process Result:" prefix.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

internal class LeaderBoardEntryLambdaProcessResultLog(private val networkResult: NetworkResult) : () -> Any? {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
