/*
 * Fetches one profile's leaderboard entry with two GET requests made one after the other. The
 * first goes to the leaderboard detail URL, built from the configuration template and the
 * leaderboard id. The second goes to the entry URL, built from that response's template and the
 * profile id. Both responses pass through the same parse-or-throw helper on Dispatchers.Default,
 * so any HTTP, network or parse failure ends the chain with a MelmeTixException before the next
 * step runs.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.gson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import java.lang.reflect.Type
import com.google.gson.JsonParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The leaderboard id and profile id are fixed at construction, so one instance always fetches the
 * same profile's entry on the same board.
 */
internal class LeaderBoardEntryForProfileFetcher(
    private val leaderBoardId: String,
    private val client: InternalMelmeTixLeaderBoardClient,
    private val profileId: String
) {
    suspend operator fun invoke(profile: Pair<MelmeTixProfile, SdkConfiguration>): LeaderBoardEntry {
        // Every occurrence of the placeholder is replaced. For example, a template ending in
        // /leaderboards/{leaderboard_id}/ with id abc gives /leaderboards/abc/.
        val destination = (profile.second.leaderboardDetailUrlTemplate)
            .replace("{leaderboard_id}", leaderBoardId)
        val networkResult: NetworkResult =
            client.networkApiClient.get(destination)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResult" }
        // withContext supplies the CoroutineScope receiver that the helper needs and moves JSON
        // work onto the Default dispatcher.
        val resource: LeaderBoardResource = withContext(Dispatchers.Default) {
            parseNetworkResult<LeaderBoardResource>(
                networkResult,
                object : TypeToken<LeaderBoardResource>() {}.type
            )
        }
        // The second request depends on the first, because its URL comes from the parsed resource.
        val entryDestination = resource.entryDetailUrlTemplate.replace("{profile_id}", profileId)
        val entryResults: NetworkResult =
            client.networkApiClient.get(entryDestination)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $entryResults" }
        return withContext(Dispatchers.Default) {
            parseNetworkResult<LeaderBoardEntry>(
                entryResults,
                object : TypeToken<LeaderBoardEntry>() {}.type
            )
        }
    }

    // Parses a successful response body into the given type, or turns an error result into a MelmeTixException
    private fun <T> CoroutineScope.parseNetworkResult(networkResult: NetworkResult, type: Type): T {
        log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : $this , network Result: $networkResult" }
        return when (networkResult) {
            is NetworkResult.Success -> {
                try {
                    // An empty body is replaced by an empty JSON object, so Gson builds an
                    // instance with default fields.
                    val gsonResponse =
                        networkResult.data.ifEmpty { "{}" }
                    gson.fromJson<T>(gsonResponse, type)
                } catch (e: NullPointerException) {
                    // Null pointer and JSON parse failures go through different mappers, and any
                    // other exception from Gson passes through unchanged.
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
                // This branch is reached only by NetworkResult subtypes that are neither Success
                // nor Error.
                throw MelmeTixException("Unknown Error has occurred")
            }
        }
    }
}
