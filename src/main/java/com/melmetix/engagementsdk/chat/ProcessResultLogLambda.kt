/*
 * Returns a log message that pairs the prefix "Process Result:" with the network result's string
 * form.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class ProcessResultLogLambda(private val networkResult: NetworkResult) : Function0<Any> {
    override fun invoke(): Any = "Process Result: $networkResult"
}
