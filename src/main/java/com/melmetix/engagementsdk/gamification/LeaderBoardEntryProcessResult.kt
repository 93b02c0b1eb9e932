/*
 * Turns a network result into either a LeaderBoardResource or a thrown MelmeTixException. It runs
 * as the block of withContext, so the receiver scope arrives as the argument. A Success body is
 * decoded with the shared Gson instance, and decoding failures go through the two chat exception
 * mappers. Failed requests become exceptions that carry the error body or the underlying
 * exception.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope

internal class LeaderBoardEntryProcessResult(
    private val networkResult: NetworkResult
) : suspend (CoroutineScope) -> LeaderBoardResource {

    /**
     * Logging comes first so every result is recorded before any throw; an HttpError with a null
     * errorBody throws a generic message instead.
     */
    override suspend fun invoke(scope: CoroutineScope): LeaderBoardResource {
        log(
            CoroutineScope::class.java,
            LogLevel.Debug,
            LeaderBoardEntryLambdaResultLog(scope, networkResult),
        )
        // Only Success returns a resource; each Error subtype and any other result throws
        // MelmeTixException.
        return when (networkResult) {
            is NetworkResult.Success -> try {
                // The anonymous TypeToken subclass gives Gson the full generic type of
                // LeaderBoardResource.
                val data = networkResult.data
                // An empty body is parsed as an empty JSON object
                getGson().fromJson<LeaderBoardResource>(
                    if (data.isEmpty()) "{}" else data,
                    object : TypeToken<LeaderBoardResource>() {}.type,
                )
            } catch (e: NullPointerException) {
                // A NullPointerException from decoding is passed as both arguments to the
                // ChatComposeHelpers mapper.
                throw ChatComposeHelpers.toMelmeTixException(e, e)
            } catch (e: JsonParseException) {
                // Only null pointers and JsonParseException are mapped; any other exception from
                // fromJson leaves this method unchanged.
                throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
            }
            is NetworkResult.Error -> when (networkResult) {
                is NetworkResult.Error.HttpError ->
                    throw MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
                is NetworkResult.Error.NetworkError ->
                    throw MelmeTixException(networkResult.exception)
                is NetworkResult.Error.UnknownError ->
                    throw MelmeTixException(networkResult.exception)
            }
            else -> throw MelmeTixException("Unknown Error has occurred")
        }
    }
}
