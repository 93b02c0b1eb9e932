/*
 * Builds the lazy debug log message pairing the "Process Result:" prefix with the result's string
 * form.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.network.NetworkResult

class ProcessResultMessageLambda(private val result: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $result"
    }
}
