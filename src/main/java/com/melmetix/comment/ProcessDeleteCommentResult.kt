/*
 * Turns a network result into a MelmeTixEmptyResponse or throws a MelmeTixException. Successful
 * bodies are parsed with the shared Gson instance, and each error subtype becomes a thrown
 * exception carrying its body or cause. As a CoroutineScope extension, it must be called inside a
 * coroutine builder such as withContext.
 */
package com.melmetix.comment

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.processDeleteCommentResult(networkResult: NetworkResult): MelmeTixEmptyResponse {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    when (networkResult) {
        is NetworkResult.Success -> {
            // Parse failures are mapped rather than propagated: a NullPointerException goes
            // through ChatComposeHelpers and a JsonParseException through
            // ChatSerializationExceptionMapper, each given the same exception twice.
            return try {
                // An empty body is parsed as an empty JSON object
                getGson().fromJson<MelmeTixEmptyResponse>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<MelmeTixEmptyResponse>() {}.type
                )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (jsonException: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(jsonException, jsonException)
            }
        }
        is NetworkResult.Error -> {
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A null error body falls back to a generic message, so the exception text is
                    // never null.
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                }
                is NetworkResult.Error.NetworkError -> {
                    throw MelmeTixException(networkResult.exception)
                }
                is NetworkResult.Error.UnknownError -> {
                    throw MelmeTixException(networkResult.exception)
                }
            }
        }
        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
