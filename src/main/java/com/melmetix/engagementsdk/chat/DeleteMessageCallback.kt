/*
 * Completes the callback as a success by passing the given empty response as the result and null
 * as the error.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal suspend fun (((result: MelmeTixEmptyResponse?, error: String?) -> Unit)).deleteMessageCallback(
    emptyResponse: MelmeTixEmptyResponse
) {
    this(emptyResponse, null)
}
