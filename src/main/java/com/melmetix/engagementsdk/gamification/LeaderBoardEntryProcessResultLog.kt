/*
 * Supplies a debug message with a "Process Result:" prefix; its output matches
 * LeaderBoardEntryLambdaProcessResultLog's.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

internal class LeaderBoardEntryProcessResultLog(private val networkResult: NetworkResult) : () -> Any? {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
