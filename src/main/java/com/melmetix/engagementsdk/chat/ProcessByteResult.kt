/*
 * Turns a NetworkResult into a Byte or a thrown MelmeTixException. On success, the body is parsed
 * with the shared gson instance, and an empty body is first replaced by an empty JSON object. A
 * NullPointerException during parsing is converted by ChatComposeHelpers, and a JsonParseException
 * by ChatSerializationExceptionMapper. HttpError uses its error body as the message, NetworkError
 * and UnknownError wrap their exception, and any other subtype throws a generic error.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

// Parses a successful result as a Byte; error results are thrown as MelmeTixException.
suspend fun processByteResult(
    scope: CoroutineScope,
    networkResult: NetworkResult
): Byte {
    // The lambda goes to log at Debug level, tagged with the CoroutineScope class, so the text is
    // built only if the logger invokes it.
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $scope , network Result: $networkResult" }
    when (networkResult) {
        is NetworkResult.Success ->
            try {
                return networkResult.data.let {
                    var wrapperBody = it
                    // Only an exact empty string is swapped; a body of spaces or any other text
                    // reaches gson unchanged.
                    if (wrapperBody.isEmpty()) {
                        wrapperBody = "{}"
                    }
                    // fromJson gets the Byte Type from an anonymous TypeToken, so a body "7"
                    // yields 7. Text that cannot be read as a Byte raises JsonParseException,
                    // which is caught below.
                    gson
                        .fromJson(
                            wrapperBody,
                            object : com.google.gson.reflect.TypeToken<Byte>() {}.type
                        )
                }
            } catch (ex: NullPointerException) {
                // A null during parsing is rethrown as a MelmeTixException rather than escaping
                // raw.
                throw ChatComposeHelpers.toMelmeTixException(ex, ex)
            } catch (ex: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(ex, ex)
            }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // When errorBody is null the fixed default text is used, so this exception
                    // always has a message.
                    throw MelmeTixException(
                        networkResult.errorBody
                            ?: "Some Error has Occurred"
                    )
                }
                is NetworkResult.Error.NetworkError -> {
                    throw MelmeTixException(networkResult.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }
        else -> {
            // Reached for any NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
