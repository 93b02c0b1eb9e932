/*
 * Runs a logged, three-way dispatch on a NetworkResult: Success bodies go through gson into
 * WidgetImpressions, while decode faults and HTTP, network and unknown errors all leave as
 * MelmeTixException.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.widget.model.WidgetImpressions
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

/**
 * Turns a network result into parsed WidgetImpressions or throws MelmeTixException. Every error
 * branch throws, so a returned value always comes from a Success.
 */
internal suspend fun CoroutineScope.registerImpressionProcessResult(networkResult: NetworkResult): WidgetImpressions {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
    // HttpError uses its error body as the message and falls back to fixed text when that body is
    // null; the else branch covers any NetworkResult that is neither Success nor Error.
    return when (networkResult) {
        is NetworkResult.Success -> try {
            // Substituting "{}" for an empty body keeps Gson from returning null, which the
            // non-null WidgetImpressions return would reject.
            val data = if (networkResult.data.isEmpty()) "{}" else networkResult.data
            gson.fromJson<WidgetImpressions>(data, object : TypeToken<WidgetImpressions>() {}.type)
        } catch (e: NullPointerException) {
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (e: JsonParseException) {
            // JsonSyntaxException extends JsonParseException, so malformed JSON and type
            // mismatches both land here.
            throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
        }

        is NetworkResult.Error -> when (networkResult) {
            is NetworkResult.Error.HttpError -> throw MelmeTixException(
                networkResult.errorBody ?: "Some Error has Occurred"
            )
            is NetworkResult.Error.NetworkError -> throw MelmeTixException(
                networkResult.exception
            )
            is NetworkResult.Error.UnknownError -> throw MelmeTixException(
                networkResult.exception
            )
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
