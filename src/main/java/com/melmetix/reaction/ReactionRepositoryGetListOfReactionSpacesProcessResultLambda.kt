/*
 * Wraps a NetworkResult in a zero-argument function that yields a "Process Result:" log string.
 */
package com.melmetix.reaction

import com.melmetix.network.NetworkResult

internal class ReactionRepositoryGetListOfReactionSpacesProcessResultLambda(val networkResult: NetworkResult) :
    Function0<Any> {
    override fun invoke() = "Process Result: ${networkResult}"
}
