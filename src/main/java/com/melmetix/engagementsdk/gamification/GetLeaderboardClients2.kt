/*
 * Fetches one leaderboard by id, then the profile's entry on it, and combines both into a
 * LeaderboardClient. The two requests run one after the other through the client's
 * networkApiClient, because the entry URL comes from the decoded leaderboard. Each response is
 * decoded on Dispatchers.Default by a private CoroutineScope extension that either returns the
 * model or throws MelmeTixException, so invoke has no error handling of its own and any failure
 * reaches its caller.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.engagementsdk.core.data.models.LeaderboardClient
import com.melmetix.engagementsdk.core.data.models.LeaderboardPlacement
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.google.gson.JsonParseException

/**
 * leaderBoardIds[index] is read on each invoke; index must lie within the list, or invoke throws
 * IndexOutOfBoundsException before any request is sent.
 */
internal class GetLeaderboardClients2(
    val leaderBoardIds: List<String>,
    val index: Int,
    private val client: InternalMelmeTixLeaderBoardClient
) {

    // Loads the leaderboard, then the profile's entry in it, and builds the client from both.
    suspend operator fun invoke(profileAndConfig: Pair<MelmeTixProfile, SdkConfiguration>): LeaderboardClient {
        val profile = profileAndConfig.first
        val config = profileAndConfig.second

        // Every "{leaderboard_id}" in the template is replaced; for example
        // "boards/{leaderboard_id}" with id "42" becomes "boards/42". A template without the
        // placeholder is used unchanged.
        val leaderBoardUrl = config.leaderboardDetailUrlTemplate
            .replace("{leaderboard_id}", leaderBoardIds[index])

        val result = client.networkApiClient.get(leaderBoardUrl)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $result" }

        // Decoding runs on Dispatchers.Default, and the withContext block's scope is the receiver
        // that the CoroutineScope extension needs.
        val leaderBoardResource = withContext(Dispatchers.Default) {
            processLeaderBoardResource(result)
        }

        // The entry URL is read from the decoded leaderboard, so this request cannot start until
        // the first one has succeeded.
        val entryUrl = leaderBoardResource.entryDetailUrlTemplate.replace("{profile_id}", profile.id)
        val networkResultEntry = client.networkApiClient.get(entryUrl)
        log(NetworkResult::class.java, LogLevel.Debug) { "Process Result: $networkResultEntry" }

        val leaderboardEntry = withContext(Dispatchers.Default) {
            processLeaderBoardEntry(networkResultEntry)
        }

        // The placement takes rank, percentileRank in string form, and score from the entry. The
        // delegate is asserted non-null with !!, so invoke throws NullPointerException if it was
        // never set.
        return LeaderboardClient(
            leaderBoardResource.id,
            leaderBoardResource.name,
            leaderBoardResource.rewardItem,
            LeaderboardPlacement(
                leaderboardEntry.rank,
                leaderboardEntry.percentileRank.toString(),
                leaderboardEntry.score
            ),
            client.leaderboardDelegate!!
        )
    }
}

/**
 * Turns the leaderboard response into a LeaderBoardResource. Every non-success case ends in a
 * thrown MelmeTixException.
 */
private fun CoroutineScope.processLeaderBoardResource(networkResult: NetworkResult): LeaderBoardResource {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: ${networkResult}" }
    when (networkResult) {
        is NetworkResult.Success -> try {
            // An empty body is decoded as "{}", an object with no fields set, instead of as an
            // empty string.
            val result = networkResult.data.ifEmpty { "{}" }
            val type = object : TypeToken<LeaderBoardResource>() {}.type
            return getGson().fromJson<LeaderBoardResource>(result, type)
        } catch (e: NullPointerException) {
            // Null-pointer failures while decoding are mapped by ChatComposeHelpers and parse
            // failures by ChatSerializationExceptionMapper; any other exception propagates
            // unmapped.
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (ex: JsonParseException) {
            throw ChatSerializationExceptionMapper.toMelmeTixException(ex, ex)
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                // HTTP errors use the server's error body as the message, or a fixed text when the
                // body is null.
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                // Transport and unknown errors wrap the original exception.
                MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                MelmeTixException(networkResult.exception)
            }
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}

/**
 * Follows the same flow as processLeaderBoardResource, but decodes a LeaderBoardEntry whose rank,
 * percentileRank and score feed the placement built in invoke.
 */
private fun CoroutineScope.processLeaderBoardEntry(networkResult: NetworkResult): LeaderBoardEntry {
    log(CoroutineScope::class.java, LogLevel.Debug) { "processResultWitCustomException : ${this} , network Result: ${networkResult}" }
    when (networkResult) {
        is NetworkResult.Success -> try {
            // Empty bodies again become "{}", so the entry decodes with none of its fields set.
            val result = networkResult.data.ifEmpty { "{}" }
            val type = object : TypeToken<LeaderBoardEntry>() {}.type
            return getGson().fromJson<LeaderBoardEntry>(result, type)
        } catch (e: NullPointerException) {
            throw ChatComposeHelpers.toMelmeTixException(e, e)
        } catch (ex: JsonParseException) {
            throw ChatSerializationExceptionMapper.toMelmeTixException(ex, ex)
        }

        is NetworkResult.Error -> throw when (networkResult) {
            is NetworkResult.Error.HttpError -> {
                MelmeTixException(networkResult.errorBody ?: "Some Error has Occurred")
            }

            is NetworkResult.Error.NetworkError -> {
                MelmeTixException(networkResult.exception)
            }

            is NetworkResult.Error.UnknownError -> {
                MelmeTixException(networkResult.exception)
            }
        }

        else -> throw MelmeTixException("Unknown Error has occurred")
    }
}
