/*
 * Produces a "Process Result" log message from the network result when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

internal class CommentsProcessResultMessage(private val networkResult: NetworkResult) : () -> Any {
  override fun invoke(): Any = "Process Result: $networkResult"
}
