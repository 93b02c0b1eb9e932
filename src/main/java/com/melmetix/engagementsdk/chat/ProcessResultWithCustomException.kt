/*
 * Turns a network result into a parsed value of type T or throws MelmeTixException. Success data
 * is parsed with Gson through a reified TypeToken, so generic types such as lists keep their
 * element type. Parsing failures are mapped by helper mappers, and each error variant becomes an
 * exception carrying its error body or cause.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

internal inline fun <reified T : Any> CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): T {
    // In the message, $this is the receiving CoroutineScope.
    log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $this , network Result: $networkResult"
    }
    when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is replaced by "{}" so Gson parses an empty object instead of
                // returning null for empty input.
                val resultString = if (networkResult.data.isEmpty()) {
                    "{}"
                } else {
                    networkResult.data
                }

                return getGson().fromJson(resultString, object : TypeToken<T>() {}.type)
            } catch (e: java.lang.NullPointerException) {
                // The caught exception is passed as both arguments to the mapper.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }
        is NetworkResult.Error -> {
            throw when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null error body falls back to a generic message.
                    MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    MelmeTixException(networkResult.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    MelmeTixException(networkResult.exception)
                }
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
