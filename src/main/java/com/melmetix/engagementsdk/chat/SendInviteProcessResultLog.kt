/*
 * Defers building the "Process Result" text for a NetworkResult until it is invoked as a () -> Any
 * supplier.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.network.NetworkResult

class SendInviteProcessResultLog(private val networkResult: NetworkResult) : () -> Any {
    override fun invoke(): Any {
        return "Process Result: $networkResult"
    }
}
