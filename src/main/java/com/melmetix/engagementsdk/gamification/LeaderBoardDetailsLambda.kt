/*
 * Fetches one leaderboard's details as a suspend function object that takes a profile and SDK
 * configuration pair. It fills the configuration's detail URL template with the leaderboard id and
 * issues a GET through the client's network API client. It then logs the raw result and hands
 * parsing and error mapping to LeaderBoardEntryProcessResult.
 */
package com.melmetix.engagementsdk.gamification

import com.melmetix.common.model.SdkConfiguration
import com.melmetix.engagementsdk.MelmeTixProfile
import com.melmetix.engagementsdk.core.data.models.LeaderBoardResource
import com.melmetix.network.NetworkResult
import com.melmetix.utils.LogLevel
import com.melmetix.utils.log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LeaderBoardInvokeParam(
    private val leaderBoardId: String,
    private val client: InternalMelmeTixLeaderBoardClient,
) : suspend (Pair<MelmeTixProfile, SdkConfiguration>) -> LeaderBoardResource {
    override suspend fun invoke(pair: Pair<MelmeTixProfile, SdkConfiguration>): LeaderBoardResource {
        // Every "{leaderboard_id}" in the template is replaced, so "boards/{leaderboard_id}" with
        // id "42" becomes "boards/42"; a template without the placeholder is used unchanged.
        val url =
            pair.second.leaderboardDetailUrlTemplate.replace(
                "{leaderboard_id}",
                leaderBoardId,
            )
        val networkResult = client.networkApiClient.get(url)
        log(
            NetworkResult::class.java,
            LogLevel.Debug,
            LeaderBoardEntryLambdaProcessResultLog(networkResult),
        )
        // Parsing and error mapping run off the caller's dispatcher
        return withContext(Dispatchers.Default, LeaderBoardEntryProcessResult(networkResult))
    }
}
