/*
 * A function object that returns "Process Result: " followed by the given network result.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

internal class InternalMelmeTixQuestClientGetQuestsProcessResult1
    (private val result: NetworkResult ) : () -> Any {
        override   fun invoke() = "Process Result: $result"
}
