/*
 * Both methods fetch one URL with authKey through networkApiClient, log the raw NetworkResult,
 * then switch to Dispatchers.Default to turn it into a value or an exception. A success body is
 * decoded with Gson into the target type. Each error variant becomes a thrown MelmeTixException.
 * The two methods differ only in how the URL is chosen and in the type that is decoded, and calls
 * share no state beyond the constructor values.
 */
package com.melmetix.reaction

import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.engagementsdk.chat.chatreaction.ReactionPack
import com.melmetix.network.NetworkApiClient
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetches reaction packs and sends authKey with every request; each call either returns a parsed
 * result or throws MelmeTixException or one of the mapped parse exceptions.
 */
internal class ReactionPackRepository(
    private val authKey: String,
    private val reactionPackDetailUrlTemplate: String,
    private val reactionPackUrl: String,
    private val networkApiClient: NetworkApiClient
) {

    /**
     * Builds the detail URL by swapping every "{reaction_pack_id}" in the template for the id, so
     * "packs/{reaction_pack_id}" with "abc" becomes "packs/abc". A template without the
     * placeholder is requested unchanged.
     */
    suspend fun getReactionPackDetails(
        reactionPackId: String,
    ): ReactionPack {
        val networkResult = networkApiClient.get(
            reactionPackDetailUrlTemplate.replace("{reaction_pack_id}", reactionPackId),
            authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        // Only decoding and error mapping run on Dispatchers.Default. The network call has already
        // finished on the caller's context.
        return withContext(Dispatchers.Default) {
            // Inside withContext, this refers to the CoroutineScope, so the log line shows the
            // scope next to the result.
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $networkResult"
            }
            // An HttpError with a null errorBody falls back to a fixed message. NetworkError and
            // UnknownError wrap their exception. Any other result type reaches the else branch.
            when (networkResult) {
                is NetworkResult.Success -> try {
                    val data = networkResult.data
                    // An empty body is parsed as an empty JSON object
                    getGson().fromJson<ReactionPack>(
                        if (data.isEmpty()) "{}" else data,
                        object : TypeToken<ReactionPack>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // A NullPointerException during decoding is converted through
                    // ChatComposeHelpers. Exceptions other than the two caught here propagate
                    // unchanged.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonSyntaxException) {
                    // Malformed JSON is converted through ChatSerializationExceptionMapper rather
                    // than being wrapped directly.
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
                is NetworkResult.Error -> when (networkResult) {
                    is NetworkResult.Error.HttpError -> throw MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                    is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }

    /**
     * A null url requests reactionPackUrl. Any non-null url, including an empty string, is
     * requested exactly as given.
     */
    suspend fun getReactionPacks(
        url: String?,
    ): PaginationResponse<ReactionPack> {
        val networkResult = networkApiClient.get(
            url ?: reactionPackUrl,
            authKey
        )
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        return withContext(Dispatchers.Default) {
            log(CoroutineScope::class.java, LogLevel.Debug) {
                "processResultWitCustomException : $this , network Result: $networkResult"
            }
            when (networkResult) {
                is NetworkResult.Success -> try {
                    // The anonymous TypeToken keeps the ReactionPack type argument at runtime.
                    // Without it, erasure would stop Gson from knowing the element type.
                    val data = networkResult.data
                    // An empty body is parsed as an empty JSON object
                    getGson().fromJson<PaginationResponse<ReactionPack>>(
                        if (data.isEmpty()) "{}" else data,
                        object : TypeToken<PaginationResponse<ReactionPack>>() {}.type
                    )
                } catch (e: NullPointerException) {
                    // This maps null-pointer failures the same way as the detail lookup, so both
                    // methods surface identical exception types.
                    throw ChatComposeHelpers.toMelmeTixException(e, e)
                } catch (e: JsonSyntaxException) {
                    throw ChatSerializationExceptionMapper.toMelmeTixException(e, e)
                }
                is NetworkResult.Error -> when (networkResult) {
                    is NetworkResult.Error.HttpError -> throw MelmeTixException(
                        networkResult.errorBody ?: "Some Error has Occurred"
                    )
                    is NetworkResult.Error.NetworkError -> throw MelmeTixException(networkResult.exception)
                    is NetworkResult.Error.UnknownError -> throw MelmeTixException(networkResult.exception)
                }
                else -> throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
