/*
 * Holds one NetworkResult from construction and exposes process() as an extension on
 * CoroutineScope, so it can only be called with a scope as receiver. A success body is decoded
 * with the shared gson instance. Every other outcome ends in a thrown MelmeTixException.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.publicapis.ChatProfileMuteStatus
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Turns one finished network result into a ChatProfileMuteStatus or throws MelmeTixException. The
 * log's "this" is the receiving scope.
 */
class ProfileMutedStatusProcessor(private val networkResult: NetworkResult) {
    suspend fun CoroutineScope.process(): ChatProfileMuteStatus {
        // Logging through a lambda means the message string is built only if the logger evaluates
        // it.
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $this , network Result: $networkResult"
        }
        return when (val res = networkResult) {
            is NetworkResult.Success -> {
                try {
                    // An empty body becomes "{}" so Gson builds an object with default fields
                    // instead of returning null for the non-null return type.
                    val data = res.data.ifEmpty { "{}" }
                    // The anonymous TypeToken subclass carries the full type to Gson.
                    gson.fromJson<ChatProfileMuteStatus>(data, object : TypeToken<ChatProfileMuteStatus>() {}.type)
                } catch (e: NullPointerException) {
                    // A NullPointerException raised while decoding is mapped through
                    // ChatComposeHelpers.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    // Malformed JSON is mapped through ChatSerializationExceptionMapper.
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
            }
            is NetworkResult.Error -> {
                when (res) {
                    is NetworkResult.Error.HttpError -> {
                        // An HTTP error with a null body falls back to a fixed message.
                        throw MelmeTixException(res.errorBody ?: "Some Error has Occurred")
                    }
                    is NetworkResult.Error.NetworkError -> {
                        throw MelmeTixException(res.exception)
                    }
                    is NetworkResult.Error.UnknownError -> {
                        throw MelmeTixException(res.exception)
                    }
                }
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
