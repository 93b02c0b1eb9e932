/*
 * Returns a lambda that renders the given network result as text only when called.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.melmetix.network.NetworkResult

internal fun registerImpressionProcessResultMessage(networkResult: NetworkResult): () -> Any =
    { "Process Result: $networkResult" }
