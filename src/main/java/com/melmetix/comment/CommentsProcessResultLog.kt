/*
 * Formats the debug line for CommentsProcessResult from the scope and network result when invoked.
 */
package com.melmetix.comment

import com.melmetix.network.NetworkResult

import kotlinx.coroutines.CoroutineScope

internal class CommentsProcessResultLog(
  private val scope: CoroutineScope,
  private val networkResult: NetworkResult
) : () -> Any {
  override fun invoke(): Any = "processResultWitCustomException : $scope , network Result: $networkResult"
}
