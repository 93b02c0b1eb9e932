/*
 * Converts a quest-list network result into a page of Quest items, or throws. The CoroutineScope
 * receiver of invoke is required to call it, and it appears in the debug log beside the result. A
 * success body is decoded with Gson using a TypeToken so the Quest type argument survives erasure.
 * Other result kinds are mapped to exceptions.
 */
package com.melmetix.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.Quest
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

internal class InternalMelmeTixQuestClientGetQuestsProcessResultWithCustomException
    (private val networkResult: NetworkResult , 
) {
        suspend fun CoroutineScope.invoke(): PaginationResponse<Quest> {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $this , network Result: $networkResult"
        }
        // Network, HTTP and unknown failures all become MelmeTixException. An HTTP error with a
        // null body uses a fixed message.
        return when (networkResult) {
            is NetworkResult.Success -> try {
                // Empty data is replaced by "{}". The result is then a PaginationResponse with
                // default fields, never the null that Gson returns for empty input.
                gson.fromJson<PaginationResponse<Quest>>(
                    networkResult.data.ifEmpty { "{}" },
                    object : TypeToken<PaginationResponse<Quest>>() {}.type
                )
            } catch (e: NullPointerException) {
                // NullPointerException and JsonParseException raised while decoding are converted
                // by separate mappers, each given the caught exception as both arguments.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (serializerError: JsonParseException) {
                throw (ChatSerializationExceptionMapper.toMelmeTixException(serializerError, serializerError))
            }

            is NetworkResult.Error.HttpError -> throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
            is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
