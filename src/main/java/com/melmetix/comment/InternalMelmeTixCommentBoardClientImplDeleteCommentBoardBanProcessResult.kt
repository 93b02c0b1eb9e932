/*
 * Converts a NetworkResult into a MelmeTixEmptyResponse, so callers get either a parsed value or a
 * MelmeTixException. The log runs before the result is inspected. Parsing uses the shared Gson
 * instance with a TypeToken for the response type.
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

/**
 * Returns the parsed MelmeTixEmptyResponse on success and throws on every other result, after a
 * Debug log.
 */
private suspend fun CoroutineScope.processResultWitCustomException(networkResult: NetworkResult): MelmeTixEmptyResponse =
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }.let {
        // let ignores the value that log returns; only the order matters, so the Debug entry comes
        // before any parse or throw.
        when (networkResult) {
            is NetworkResult.Success -> try {
                // An empty body becomes "{}", so an empty success payload still yields a response
                // object instead of reaching Gson as empty input.
                getGson().fromJson(networkResult.data.ifEmpty { "{}" }, object : TypeToken<MelmeTixEmptyResponse>() {}.type) as MelmeTixEmptyResponse
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
