/*
 * Fetches one page of rewards for a single user quest and returns its items. The request URL comes
 * either from the configuration or, when paging, from the previous or next link of the last page
 * cached in the client's userQuestRewardsMap under the same userQuestId. The GET request carries
 * the profile's access token. The response is parsed on Dispatchers.Default into a
 * PaginationResponse or turned into a MelmeTixException, and each parsed page replaces the cached
 * one so the next call can follow its links.
 */
package com.melmetix.gamification

import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.melmetix.chat.repository.ChatComposeHelpers
import com.melmetix.chat.repository.ChatSerializationExceptionMapper
import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.chat.data.remote.MelmeTixPagination
import com.melmetix.engagementsdk.gamification.QuestRewardStatus
import com.melmetix.engagementsdk.gamification.UserQuestReward
import com.melmetix.network.NetworkResult
import com.melmetix.serialization.getGson
import com.melmetix.utils.MelmeTixException
import com.melmetix.utils.LogLevel
import com.melmetix.utils.PaginationResponse
import com.melmetix.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class InternalMelmeTixQuestClientGetUserQuestRewards(
    private val userQuestId: String,
    private val rewardStatus: QuestRewardStatus?,
    private val melmeTixPagination: MelmeTixPagination,
    private val client: InternalMelmeTixQuestClient
) {

    /**
     * Runs with a profile and configuration pair as receiver: first supplies the access token and
     * second supplies the starting rewards URL.
     */
    suspend operator fun
    Pair<MelmeTixProfile, SdkConfiguration>.invoke(
    ):
        List<UserQuestReward> {
        // A FIRST request, or one with no cached page for this quest, starts from the configured
        // URL. A missing link or URL stops with a plain Exception, for example when NEXT is asked
        // for after the last page, whose next link is null.
        val userQuestRewardsUrl = (if (client.userQuestRewardsMap[userQuestId] != null && melmeTixPagination != MelmeTixPagination.FIRST) {
            client.userQuestRewardsMap[userQuestId]?.let {
                // Any value other than PREVIOUS follows the next link.
                if (melmeTixPagination == MelmeTixPagination.PREVIOUS) it.previous else it.next
            }
        } else {
            second.userQuestRewardsUrl
        }) ?: throw Exception("No More data to load")

        val queryParams = mutableListOf<Pair<String, String>>()

        queryParams.add("user_quest_id" to userQuestId)
        // reward_status is sent only when a status filter was given, and it uses the status key.
        rewardStatus?.let {
            queryParams.add("reward_status" to rewardStatus.key)
        }

        val networkResult = client.networkApiClient.get(
            userQuestRewardsUrl,
            first.accessToken,
            queryParams = queryParams
        )
        log(NetworkResult::class.java, LogLevel.Debug) {
            "Process Result: $networkResult"
        }

        val processResult: PaginationResponse<UserQuestReward> =
            withContext(Dispatchers.Default) {
                log(CoroutineScope::class.java, LogLevel.Debug) {
                    "processResultWitCustomException : ${this@withContext} , " +
                        "network Result: $networkResult"
                }
                // HTTP errors carry the error body or a fallback message, while network and
                // unknown errors wrap their exception.
                when (networkResult) {
                    is NetworkResult.Success ->
                        try {
                            // empty payload is read as "{}".
                            getGson().fromJson<PaginationResponse<UserQuestReward>>(
                                networkResult.data.ifEmpty {
                                    "{}"
                                },
                                object : TypeToken<PaginationResponse<UserQuestReward>>
                                () {}.type
                            )
                        } catch (e: NullPointerException) {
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

        // The page is stored only after a successful parse, since any failure throws first and
        // leaves the earlier page and its links in place.
        client.userQuestRewardsMap[userQuestId] = processResult

        // report the result.
        return processResult.results
    }
}
