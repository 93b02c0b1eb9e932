/*
 * Turns the network result of a token-gated access request into a TokenGatingStatus, or throws a
 * MelmeTixException. A success body is parsed with the shared gson instance, and each kind of
 * parse failure goes to its own mapper. Each error subtype, and any other kind of result, ends in
 * a throw, so a returned value always comes from a successful parse.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.publicapis.TokenGatingStatus
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonParseException

/**
 * Processes the network result of the token-gated chat room access request
 * @param networkResult the network result to process
 * @return TokenGatingStatus object
 * @throws MelmeTixException if any error occurs
 */

internal suspend fun CoroutineScope.getTokenGatedAccessProcessResult(networkResult: NetworkResult): TokenGatingStatus {
    // Records the receiving scope and the raw result at debug level before any branching.
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // An empty body is replaced with "{}", so Gson builds an object with unset fields
                // instead of returning null.
                gson.fromJson<TokenGatingStatus>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<TokenGatingStatus>() {}.type,
                )
            } catch (e: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
        }

        is NetworkResult.Error -> {
            // Because it has no else, this when must cover every Error subtype; an HttpError with
            // a null errorBody gets a generic message instead.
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
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
