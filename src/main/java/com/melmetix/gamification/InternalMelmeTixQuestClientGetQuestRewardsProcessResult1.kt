/*
 * A function object that builds the log text "Process Result: " followed by the result.
 */
package com.melmetix.gamification

import com.melmetix.network.NetworkResult

internal class InternalMelmeTixQuestClientGetQuestRewardsProcessResult1
    (private val result: NetworkResult ) : () -> Any {
        override   fun invoke() = "Process Result: $result"
}
