/*
 * Parses the leaderboard-detail response given at construction into a LeaderBoardResource, or
 * throws a MelmeTixException for error results. Success bodies go through Gson, and HTTP, network
 * and unknown errors each become an exception.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import java.lang.reflect.Type
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

/**
 * Turns one leaderboard-detail response into a LeaderBoardResource and throws MelmeTixException
 * for any error result.
 */
class LeaderboardClientsProcessResult(private val networkResult: NetworkResult) {
    /**
     * The coroutine scope is used only in the debug message. No dispatcher switch happens here, so
     * the parsing cost falls on whatever thread calls this method.
     */
    suspend operator fun invoke(coroutineScope: CoroutineScope): LeaderBoardResource {
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $coroutineScope , network Result: $networkResult" }
        return when (networkResult) {
            is NetworkResult.Success -> {
                try {
                    val type: Type =
                        object : TypeToken<LeaderBoardResource>() {}.type
                    // An empty body is replaced with an empty JSON object, so Gson returns a
                    // LeaderBoardResource with default fields.
                    val gsonResponse =
                        networkResult.data.ifEmpty { "{}" }
                    gson.fromJson(gsonResponse, type)
                } catch (e: NullPointerException) {
                    // Null pointer and JSON parse failures map through separate helpers, and other
                    // exception types propagate unchanged.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonParseException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
            }

            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError -> throw MelmeTixException(
                    networkResult.errorBody ?: "Some Error has Occurred"
                )

                is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
            }

            else -> {
                // This branch handles NetworkResult values outside both the Success and the Error
                // hierarchies.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
