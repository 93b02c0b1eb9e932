/*
 * Completes the same callback shape as a failure, with a null result and the message as the error.
 */
package com.melmetix.engagementsdk.chat

import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

internal suspend fun (((result: MelmeTixEmptyResponse?, error: String?) -> Unit)).deleteMessageErrorCallback(
    message: String
) {
    this(null, message)
}
