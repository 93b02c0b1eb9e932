/*
 * Builds the debug text for processResultWitCustomException when invoked, using the toString forms
 * of the scope and the result.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class ProcessResultWithCustomExceptionLog(private val coroutineScope: CoroutineScope, private val networkResult: NetworkResult) :
    () -> Any {
    override fun invoke(): Any {
       return "processResultWitCustomException : $coroutineScope , network Result: $networkResult"
    }
}
