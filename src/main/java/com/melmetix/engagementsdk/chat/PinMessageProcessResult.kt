/*
 * Converts the network result of a pin-message request into a PubnubPinMessageInfo, or throws a
 * MelmeTixException. Only NetworkResult.Success returns: its data string is deserialized through
 * the shared gson instance. The three Error subtypes, and any result that matches neither branch,
 * all throw.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.chat.data.remote.PubnubPinMessageInfo
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Processes the network result of the pin message request
 * @param networkResult the network result to process
 * @return PubnubPinMessageInfo object
 * @throws MelmeTixException if any error occurs
 */

internal suspend fun CoroutineScope.pinMessageProcessResult(networkResult: NetworkResult): PubnubPinMessageInfo {
    // The log message is passed as a lambda and includes the receiving CoroutineScope through
    // $this.
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // The TypeToken fixes the target type; a body of "" is parsed as "{}", which gives
                // a non-null object whose fields keep their defaults.
                gson.fromJson<PubnubPinMessageInfo>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<PubnubPinMessageInfo>() {}.type,
                )
            } catch (e: NullPointerException) {
                // A NullPointerException thrown while parsing goes to ChatComposeHelpers, and a
                // JsonParseException, raised for malformed JSON, goes to
                // ChatSerializationExceptionMapper; each mapper receives the caught exception as
                // both arguments.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }

        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody
                        ?: "Some Error has Occurred",
                )

                is NetworkResult.Error.NetworkError -> throw MelmeTixException(
                    networkResult
                        .exception,
                )

                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }

        else -> {
            // Reached by any NetworkResult that is neither Success nor Error.
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
