package com.melmetix.gamification

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.gamification.Quest
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope

/**
 * Helper to process [NetworkResult] to [PaginationResponse] of [Quest]
 */
private class InternalMelmeTixQuestClientGetQuestsProcessResult(
    private val networkResult: NetworkResult
) {

    /**
     * Turns any NetworkResult into a page of quests or throws MelmeTixException. It never returns
     * an error value.
     */
    suspend operator fun invoke(scope: CoroutineScope):
        PaginationResponse<Quest> {
        log(CoroutineScope::class.java, LogLevel.Debug) {
            "processResultWitCustomException : $scope , network Result: $networkResult"
        }

        // An HTTP error without a body falls back to a fixed message. Network and unknown errors
        // pass their original exception on.
        return when (networkResult) {
            is NetworkResult.Success ->
                try {
                    // convert into model object, empty payload is read as "{}".
                    getGson().fromJson(
                        networkResult.data.ifEmpty {
                            "{}"
                        },
                        object : TypeToken<PaginationResponse<Quest>>
                        () {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException during parsing is rethrown as a MelmeTixException, so
                    // callers only handle that one type.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )
                is NetworkResult.Error.NetworkError -> throw
                MelmeTixException(
                    networkResult.exception
                )
                is NetworkResult.Error.UnknownError -> throw
                MelmeTixException(
                    networkResult.exception
                )
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
