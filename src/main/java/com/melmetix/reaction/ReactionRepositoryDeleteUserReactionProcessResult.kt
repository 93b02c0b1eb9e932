/*
 * Turns the raw NetworkResult of a delete-reaction call into a MelmeTixEmptyResponse after logging
 * it at debug level. A Success body is parsed with the shared gson instance, and parser failures
 * go to one of two exception mappers chosen by exception class. Each error subtype becomes a
 * MelmeTixException built from its body text or cause.
 */
package com.melmetix.reaction

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import kotlinx.coroutines.CoroutineScope

/**
 * Converts a delete-reaction response into a MelmeTixEmptyResponse. It returns only on Success;
 * every other branch throws.
 */
internal suspend fun CoroutineScope.reactionRepositoryDeleteUserReactionProcessResult(
    networkResult: NetworkResult
): MelmeTixEmptyResponse? {
    com.melmetix.utils.log(CoroutineScope::class.java, LogLevel.Debug) {
        "processResultWitCustomException : $this , network Result: $networkResult"
    }
    return when (networkResult) {
        is NetworkResult.Success -> {
            try {
                // A blank body is swapped for {} so gson builds an object with unset fields rather
                // than returning null for empty input.
                val json = networkResult.data.ifEmpty { "{}" }
                val type = object : TypeToken<MelmeTixEmptyResponse>() {}.type
                gson.fromJson<MelmeTixEmptyResponse?>(json, type)
            } catch (npe: NullPointerException) {
                throw ChatComposeHelpers.toMelmeTixException(npe, npe)
            } catch (ise: JsonParseException) {
                throw ChatSerializationExceptionMapper.toMelmeTixException(ise, ise)
            }
        }

        is NetworkResult.Error -> {
            // This inner when is the value of its branch, so it must cover every Error subtype; a
            // new subtype needs a branch here.
            when (networkResult) {
                is NetworkResult.Error.HttpError -> {
                    // A missing error body falls back to the fixed message.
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

        else -> {
            throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
