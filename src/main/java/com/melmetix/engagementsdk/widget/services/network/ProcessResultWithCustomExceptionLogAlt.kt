/*
 * Builds the debug text for the Alt processing function when invoked, from the toString forms of
 * the scope and the result.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class ProcessResultWithCustomExceptionLogAlt(private val coroutineScope: CoroutineScope, private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
       return "processResultWitCustomException : $coroutineScope , network Result: $networkResult"
    }
}
